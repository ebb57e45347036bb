#!/bin/bash
# Runs Debian's aapt over the app's resources and those of the AARs: R.java for the app and for each library,
# and the resources apk that Robolectric loads. Usage: aapt.sh <build dir> <framework-res.apk>
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
res=${3:-$root/src/main/res}
libres=$build/aar-res
gen=$build/generated-sources/r
new=$build/generated-sources/r.new
rm -rf "$libres" "$new"
mkdir -p "$libres" "$new" "$gen"
resdirs=()
packages=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$libres/$name" 2>/dev/null || true
  [ -d "$libres/$name/res" ] || continue
  # Debian's aapt links against API 29: leave out what is newer, and read aapt2's shorthand the old way
  find "$libres/$name/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  find "$libres/$name/res" -name '*.xml' -exec sed -i -E \
    -e '/android:lStar/d' \
    -e 's|<id name="([^"]*)" ?/>|<item type="id" name="\1"/>|g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
  resdirs+=(-S "$libres/$name/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$libres/$name/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" -S "$res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$new" -F "$build/resources.ap_"
# only an R.java that changed is written: an unchanged tree's sources keep their times and nothing recompiles
(cd "$new" && find . -type f) | while read -r f; do
  cmp -s "$new/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$new/$f" "$gen/$f"; }
done
(cd "$gen" && find . -type f) | while read -r f; do [ -e "$new/$f" ] || rm -f "$gen/$f"; done
rm -rf "$new"
