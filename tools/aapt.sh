#!/bin/bash
# aapt.sh APP_MODULE_DIR: links the app's resources with the libraries' (aapt2, framework-res of API 29),
# writes R.java (app and libraries), resources.ap_ and Robolectric's test_config.properties.
set -e
app=$(cd "$1" && pwd)
root=$(cd "$app/.." && pwd)
target=$app/target
aars=$root/android-deps/target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aapt" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
rm -f "$target/aapt/app-res.zip"
aapt2 compile --dir "$root/src/main/res" -o "$target/aapt/app-res.zip"
inputs=() rgen=()
# deps.txt lists dependents first: overlay the deepest library first, the app last.
for dep in $(grep -v '^#' "$root/android-deps/deps.txt" | grep ':aar$' | tac); do
  IFS=: read -r g a v t <<< "$dep"
  dir=$aars/$a-$v
  [ -f "$dir/res.zip" ] && inputs+=(-R "$dir/res.zip")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    rgen+=("$pkg=$dir/R.txt")
  fi
done
stable=()
[ -f "$target/stable-ids.txt" ] && stable=(--stable-ids "$target/stable-ids.txt")
aapt2 link -o "$target/aapt/resources.ap_" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --java "$target/generated-sources/r" \
  --output-text-symbols "$target/aapt/R.txt" "${stable[@]}" "${inputs[@]}" -R "$target/aapt/app-res.zip"
java "$root/tools/RGen.java" "$target/aapt/R.txt" "$target/generated-sources/r" "${rgen[@]}"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/aapt/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.wind.anyhide
PROPS
