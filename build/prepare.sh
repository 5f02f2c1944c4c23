#!/usr/bin/env bash
# Unpacks the AARs Maven copied (classes onto the class path, res for aapt) and runs Debian's aapt,
# which makes R and the resource APK that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aapt" "$target/generated-sources/r"
res_args=() packages=()
unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar) dir="$target/aars/x/$(basename "$1" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do unpack "$aar" "$target/test-classes"; done
assets="$target/aars/assets"
if [ ! -d "$assets/assets" ]; then
  for jar in "$assets"/map2d-*.jar; do unzip -q -o "$jar" 'assets/*' -d "$assets"; done
fi
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$assets/assets" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_"
