// Stand-in for net.rdrei.android.dirchooser's DirectoryChooserActivity (not served), kept tiny: it lists the
// subfolders of the current folder (starting at the config's initial directory), steps into one on tap or up with
// "..", and "Choose" returns the current path under RESULT_SELECTED_DIR with RESULT_CODE_DIR_SELECTED.
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryChooserActivity extends Activity {

    public static final String EXTRA_CONFIG = "config";
    public static final String RESULT_SELECTED_DIR = "selected_dir";
    public static final int RESULT_CODE_DIR_SELECTED = 1;

    private static final String PARENT = "..";

    private DirectoryChooserConfig config;
    private File current;
    private TextView pathView;
    private Button chooseButton;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(EXTRA_CONFIG);
        if (config == null) {
            throw new IllegalArgumentException("You must provide EXTRA_CONFIG when starting the DirectoryChooserActivity.");
        }

        // The screen has no way to create a folder, so the config's newDirectoryName and
        // allowNewDirectoryNameModification have no effect. The library's chooser offers a
        // new-folder button that uses them.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        chooseButton = new Button(this);
        chooseButton.setText(android.R.string.ok);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(pathView);
        root.addView(chooseButton);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            File next = PARENT.equals(name) ? current.getParentFile() : new File(current, name);
            if (next != null) {
                open(next);
            }
        });
        chooseButton.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(RESULT_SELECTED_DIR, current.getAbsolutePath());
            setResult(RESULT_CODE_DIR_SELECTED, result);
            finish();
        });

        // When no initial directory is given, or it is not a directory, this opens the app's files
        // folder. The library starts at external storage instead.
        String initial = config.initialDirectory();
        File start = initial != null && !initial.isEmpty() ? new File(initial) : getFilesDir();
        open(start.isDirectory() ? start : getFilesDir());
    }

    private void open(File directory) {
        current = directory;
        pathView.setText(directory.getAbsolutePath());
        chooseButton.setEnabled(config.allowReadOnlyDirectory() || directory.canWrite());
        List<String> names = new ArrayList<>();
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    names.add(child.getName());
                }
            }
        }
        Collections.sort(names);
        if (directory.getParentFile() != null) {
            names.add(0, PARENT);
        }
        adapter.clear();
        adapter.addAll(names);
    }
}
