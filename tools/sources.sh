#!/bin/bash
# sources.sh APP_MODULE_DIR: mirrors ../src/main/java and ../stubs into target/sources as symlinks,
# so that kotlin-maven-plugin and javac compile both trees as one.
set -e
app=$(cd "$1" && pwd)
root=$(cd "$app/.." && pwd)
out=$app/target/sources
rm -rf "$out"; mkdir -p "$out"
for base in "$root/src/main/java" "$root/stubs"; do
  [ -d "$base" ] || continue
  (cd "$base" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$base/$f" "$out/$f"
  done
done
