#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks the AARs that maven-dependency copied,
# puts their classes on the class paths, and has Debian's aapt write R and target/resources.ap_.
# Usage: android-resources.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; build=$2; framework=$3
aars=$build/aar

unpack() { # <aar folder> <classes dir>
  local dir=$1 classes=$2 a d
  mkdir -p "$classes"
  for a in "$dir"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      unzip -q -o "$a" -d "$d"
      # aapt v1 can't read these forms
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]+") format="[^"]*"#$1#g' {} +
        # a forward @id/x before the layout's @+id/x
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    if [ ! -e "$d/.classes-done-$(basename "$classes")" ]; then
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes" || true
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*' || true; done
      touch "$d/.classes-done-$(basename "$classes")"
    fi
  done
}
unpack "$aars/main" "$build/classes"
unpack "$aars/test" "$build/test-classes"

# packages of the AARs that have resources, plus the app's own R packages
pkgs="com.fendara.appcomm:com.netease.nim.uikit"
res_args=(-S "$base/src/main/res")
assets=$build/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
for d in "$aars"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
    [ -n "$p" ] && [ "$p" != "com.fendara.ziv.gossip" ] && pkgs="$pkgs:$p"
  fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$assets/" || true
done

mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$assets" \
  -J "$build/generated-sources/r" --extra-packages "$pkgs" \
  --output-text-symbols "$build" \
  -F "$build/resources.ap_"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$build/resources.ap_
android_custom_package=com.fendara.ziv.gossip
EOF
