#!/bin/bash
# sources.sh APP_MODULE_DIR: mirrors ../src/main/java and ../stubs into target/sources as symlinks,
# leaving out the files that app/build-exclude.txt lists (files waiting for classes that open issues add).
set -e
app=$(cd "$1" && pwd)
root=$(cd "$app/.." && pwd)
out=$app/target/sources
rm -rf "$out"; mkdir -p "$out"
exclude=$(grep -v '^#' "$app/build-exclude.txt" 2>/dev/null | grep . || true)
for base in "$root/src/main/java" "$root/stubs"; do
  [ -d "$base" ] || continue
  (cd "$base" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    if ! grep -qxF "$f" <<< "$exclude"; then
      mkdir -p "$out/$(dirname "$f")"
      ln -s "$base/$f" "$out/$f"
    fi
  done
done
