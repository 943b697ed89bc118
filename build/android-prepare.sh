#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. stages src/main/java into $BUILD/staged-src, less the files listed in build/excluded-sources.txt;
#  2. unpacks every AAR's classes.jar and libs/*.jar into $BUILD/classes (jetifying the support-library ones);
#  3. links the manifest, src/main/res and every AAR's res with aapt into $BUILD/resources.ap_ and R.java files;
#  4. points Robolectric at that APK (com/android/tools/test_config.properties).
set -euo pipefail
BUILD=$(realpath -m "$1"); FWRES=$2; EXTRA_LIST=${3:-}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$BUILD/aar" "$BUILD/generated-sources/r"

# 1. staging (the lists hold paths from the project root, e.g. src/main/java/co/ixletro/X.kt)
cat "$ROOT/build/excluded-sources.txt" "${EXTRA_LIST:-/dev/null}" | grep -v '^\s*#' | sed '/^\s*$/d' | sort -u > "$BUILD/excluded.txt" || true
for part in main:staged-src test:staged-test; do
  tree=src/${part%%:*}/java; STAGE="$BUILD/${part#*:}"
  rm -rf "$STAGE"; mkdir -p "$STAGE"
  [ -d "$ROOT/$tree" ] || continue
  (cd "$ROOT" && find "$tree" -type f \( -name '*.java' -o -name '*.kt' \) | sort) | comm -23 - "$BUILD/excluded.txt" | while read -r f; do
    rel=${f#$tree/}; mkdir -p "$STAGE/$(dirname "$rel")"; ln -s "$ROOT/$f" "$STAGE/$rel"
  done
done

# 2. AARs (target/classes starts anew each build, so no class of a source left out stays behind)
JETIFY="android-priority-jobqueue-|daimajia_swipelayout_|expandablerecyclerview-|multipicker-"
RES_ARGS=(); PKGS=()
rm -rf "$BUILD/classes" "$BUILD/test-classes"; mkdir -p "$BUILD/classes" "$BUILD/test-classes/com/android/tools"
for aar in $(tr ':' '\n' < "$BUILD/aar.classpath" | sort); do
  name=$(echo "$aar" | sed 's|.*/repository/||; s|/|_|g; s|\.aar$||'); dir="$BUILD/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    src="$aar"
    if [[ "$name" =~ $JETIFY ]]; then
      java -cp "$(ls "$BUILD"/jetifier/*.jar | tr '\n' ':')" "$ROOT/build/Jetify.java" "$aar" "$BUILD/aar/$name-jetified.aar"
      src="$BUILD/aar/$name-jetified.aar"
    fi
    unzip -q -o "$src" -d "$dir"
    # aapt links against API 29's framework-res, which lacks android:lStar (API 31; androidx.core 1.9's
    # ColorStateListItem): the styleable keeps its field under an own attribute of the same R name
    [ -f "$dir/res/values/values.xml" ] && sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$dir/res/values/values.xml"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$BUILD/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
chmod -R u+rwX,go+rX "$BUILD/classes"

# 3. aapt
mkdir -p "$ROOT/src/main/assets"
EXTRA=$(printf '%s\n' co.ixletro.commons "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$BUILD/generated-sources/r"; mkdir -p "$BUILD/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  -A "$ROOT/src/main/assets" -I "$FWRES" --extra-packages "$EXTRA" \
  -m -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"

# 4. Robolectric
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BUILD/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=co.ixletro.joyapp
PROPS
