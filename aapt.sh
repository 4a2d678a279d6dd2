#!/usr/bin/env bash
# Run by Maven at generate-sources, after it has copied every AAR the app depends on to target/aar.
# Maven puts no AAR on a class path, so each AAR's classes are unpacked into target/classes; then
# Debian's aapt makes R.java for the app and every library package (target/aapt/gen) and the
# resource package that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")"
out=target/aapt
rm -rf "$out"
mkdir -p "$out/gen" target/classes
res=() packages=()
for aar in target/aar/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows neither <id name="x"/> in values files nor android:lStar (API 31).
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's# android:lStar="[^"]*"##g' -e '/<attr name="android:lStar" ?\/>/d' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
