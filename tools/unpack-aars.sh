#!/bin/bash
# unpack-aars.sh AAR_DIR OUT_DIR CLASSES_DIR
# Unpacks each AAR, compiles its res/ with aapt2 once, and merges classes.jar and libs/*.jar into CLASSES_DIR.
set -e
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$out/.merged-$name" ] || [ ! -f "$classes/.merged" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$classes" && jar xf "$j"); fi
    done
    touch "$out/.merged-$name"
  fi
done
touch "$classes/.merged"
