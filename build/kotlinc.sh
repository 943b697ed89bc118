#!/usr/bin/env bash
# Compiles the Kotlin sources with the Kotlin compiler's command-line entry point (kotlin-maven-plugin 1.6.21
# can't resolve nested classes of the unpacked AAR classes). Java sources are read for reference; javac follows.
# Usage: build/kotlinc.sh BUILD_DIR main|test
set -euo pipefail
BUILD=$(realpath -m "$1"); ROOT=$(cd "$(dirname "$0")/.." && pwd)
if [ "$2" = main ]; then
  DEST="$BUILD/classes"; CP="$BUILD/classes:$(cat "$BUILD/compile.classpath")"
  SRC=("$BUILD/staged-src" "$ROOT/stubs" "$BUILD/generated-sources/r")
else
  DEST="$BUILD/test-classes"; CP="$BUILD/test-classes:$BUILD/classes:$(cat "$BUILD/test.classpath")"
  SRC=("$BUILD/staged-test")
fi
# kotlinc writes apart from the class path (it misreads nested classes in an output folder that is also on it),
# then its classes join javac's output folder
OUT="$BUILD/kotlin-$2-classes"; rm -rf "$OUT"; mkdir -p "$OUT" "$DEST"
[ -n "$(find -L "${SRC[@]}" -name '*.kt' -print -quit 2>/dev/null)" ] || exit 0
# (the newest of each jar, should a reused build dir hold an older compiler too)
KCP=$(ls "$BUILD"/kotlinc/*.jar | sort -V | awk -F/ '{n=$NF; sub(/-[0-9][^-]*\.jar$/,"",n); j[n]=$0} END{for(k in j) print j[k]}' | paste -sd:)
java -Xmx6g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 1.8 -language-version 1.6 -api-version 1.6 -module-name "joyapp-$2" -nowarn \
  -Xjvm-default=all-compatibility \
  -Xnullability-annotations=@android.annotation:ignore -Xnullability-annotations=@libcore.util:ignore \
  -Xnullability-annotations=@androidx.annotation:warn \
  -Xplugin="$(ls "$BUILD"/kotlinc-plugins/kotlin-maven-serialization-*.jar)" \
  -cp "$CP" -d "$OUT" "${SRC[@]}" 2>&1 | { grep -v 'kotlin_module: error: module was compiled with an incompatible version' || true; } | sed 's/^/[kotlinc] /' >&2
status=${PIPESTATUS[0]}
[ "$status" = 0 ] && cp -a "$OUT/." "$DEST/"
exit "$status"
