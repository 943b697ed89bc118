// Build tool: maps an AAR built against the old support library onto androidx (jetifier's default mapping).
// Usage: java -cp <jetifier jars> build/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // The processor is built from jetifier's bundled default mapping; its flags are passed
        // only by position, so any change has to follow the parameter order of createProcessor3.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // args[0] is read and args[1] is written; with fewer than two arguments the array access
        // throws after the processor is built and before any transform runs.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
