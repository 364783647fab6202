#!/usr/bin/env bash
# Compiles the app's res with aapt2, links it over the libraries' compiled res (libs/unpack.sh)
# against Debian's framework-res.apk, writes R (final ids) for the app and every library package,
# and points Robolectric at the linked resources.
set -euo pipefail
main=$1 target=$2 libres=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
rm -f "$target/app-res.zip"
aapt2 compile --dir "$main/res" -o "$target/app-res.zip"
args=()
for zip in "$libres"/*.zip; do args+=(-R "$zip"); done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt2 link -I "$framework" "${assets[@]}" --manifest "$main/AndroidManifest.xml" "${args[@]}" -R "$target/app-res.zip" \
    --auto-add-overlay --java "$target/generated-sources/r" \
    --extra-packages "$(paste -sd: "$libres/packages.txt")" -o "$target/app.ap_"
echo "android_resource_apk=$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
