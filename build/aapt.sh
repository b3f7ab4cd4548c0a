#!/usr/bin/env bash
# Runs Debian's aapt over the app's res and the unpacked AARs' res: R sources for every package the code
# imports, the resource package that Robolectric loads, and Robolectric's test_config.properties.
# build/prepare-android.sh runs it; it can be run again alone after a change under src/main/res.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
aars=$t/aars
[ -n "${AAPT_LOCKED:-}" ] || { exec 9>"$t/aapt.lock"; flock 9; }
# 2. resources: the app's res first, then each library's, dependents before what they extend
order="design appcompat-v7 cardview-v7 recyclerview-v7 constraint-layout"
res=(-S "$root/src/main/res")
for n in $order; do for d in "$aars"/*_"$n"-[0-9]*/res; do [ -d "$d" ] && res+=(-S "$d"); done; done
for d in "$aars"/*/res; do
  n=$(basename "$(dirname "$d")"); n=${n#*_}; n=${n%-[0-9]*}
  case " $order " in *" $n "*) continue;; esac
  res+=(-S "$d")
done
pkgs=(com.selritix.jollychic.base com.velsavik.pay com.velsavik.pay.base com.velsavik.pay.wallet)
for m in "$aars"/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$t/generated-sources/r" "$t/test-config/com/android/tools" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.selritix.jollychic
PROPS
echo "aapt: $(ls "$aars" | wc -l) AARs, R for ${#pkgs[@]} packages"
