#!/usr/bin/env bash
# Run by Maven before compiling: does what Maven can't do for an Android app.
# 1. lists the sources in the build: all of src/main/java but the paths in scripts/excluded.txt;
# 2. puts each AAR's classes on the class path (target/classes) and keeps its resources;
# 3. links the resources with Debian's aapt into a resource apk and the R classes of the app and
#    its libraries, and tells Robolectric where they are.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(realpath -m "${1:-$root/target}")
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$out/app-src"
mkdir -p "$out/app-src"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') |
  awk 'NR == FNR { if ($0 !~ /^#/ && NF) skip[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, skip[i]) == 1) next; print }' "$root/scripts/excluded.txt" - |
  while read -r f; do
    mkdir -p "$out/app-src/$(dirname "$f")"
    cp "$root/src/main/java/$f" "$out/app-src/$f"
  done

# 2. AARs
mkdir -p "$out/classes" "$out/aar"
resdirs=()
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'AndroidManifest.xml' 'res/*' 'libs/*.jar' 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1
    done
    # aapt 1 knows only Android 10's attributes and no <id> tag: an android: attribute redeclared with a format
    # is a redefinition for it, and android:lStar (Android 12) is unknown; it becomes a plain
    # attribute whose R field keeps the name the library reads.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<attr format="[a-z|]*" name="\(android:[A-Za-z]*\)"/>|<attr name="\1"/>|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} + 2>/dev/null || true
    find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar=/d' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is in src/main/java
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done

# 3. resources: a layout is linked once its file is there (res/values/public.xml pins every id)
rm -rf "$out/res" "$out/gen-r"
mkdir -p "$out/gen-r"
cp -r "$root/src/main/res" "$out/res"
for name in $(grep -o 'type="layout" name="[a-z_0-9]*"' "$out/res/values/public.xml" | cut -d'"' -f4); do
  [ -f "$out/res/layout/$name.xml" ] || sed -i "/type=\"layout\" name=\"$name\"/d" "$out/res/values/public.xml"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$out/res" "${resdirs[@]}" \
  "${assets[@]}" -I "$framework" -F "$out/resources.ap_" -J "$out/gen-r" \
  --extra-packages "$( (echo com.zhihu.matisse; printf '%s\n' "${packages[@]}") | sort -u | paste -sd:)"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.daldalia.tktools
EOF
