#!/usr/bin/env bash
# Finds the part of the tree that compiles now: builds, adds every source file with an error to LIST, and
# builds again until the build passes. Usage: build/closure.sh BUILD_DIR LIST [maven goal, default test-compile]
# The list is a second exclusion list for that build dir only (-Dexcluded.extra); build/excluded-sources.txt is the project's.
set -u
BUILD=$(realpath -m "$1"); LIST=$(realpath -m "$2"); GOAL=${3:-test-compile}
ROOT=$(cd "$(dirname "$0")/.." && pwd); cd "$ROOT"
touch "$LIST"
for i in $(seq 1 40); do
  if mvn -o -q -Dbuild.dir="$BUILD" -Dexcluded.extra="$LIST" "$GOAL" > "$BUILD.log" 2>&1; then
    echo "closure: compiles with $(grep -c . "$LIST") files left out (round $i)"; exit 0
  fi
  new=$(grep -oE "$BUILD/staged-(src|test)/[^:( ]+\.(kt|java)" "$BUILD.log" | sort -u |
        sed -e "s|$BUILD/staged-src/|src/main/java/|" -e "s|$BUILD/staged-test/|src/test/java/|")
  added=$(comm -13 <(sort -u "$LIST") <(echo "$new" | sed '/^$/d' | sort -u))
  if [ -z "$added" ]; then echo "closure: fails without a file to leave out; see $BUILD.log"; tail -30 "$BUILD.log"; exit 1; fi
  echo "$added" >> "$LIST"; echo "round $i: +$(echo "$added" | wc -l) left out"
done
