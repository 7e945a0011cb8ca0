#!/bin/bash
# Android "pre-compile" step, run by exec-maven-plugin in generate-sources.
# usage: prepare.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK [EXCLUDED_SOURCES]
#  0. src/main/java -> target/app-src, less the files the pom lists as still out of the build
#  1. classes.jar (+ libs/*.jar) of unpacked AARs -> target/classes (main) / target/test-classes (test-only)
#  2. aapt: app res + every AAR's res/ (overlays) -> target/resources.ap_ and R.java for the app
#     package and for every library package that has resources (--extra-packages)
#  3. com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
base=$1; target=$2; fw=$3; excluded=${4:-}
aar=$target/aar

rm -rf "$target/app-src"; mkdir -p "$target/app-src"
cp -a "$base/src/main/java/." "$target/app-src/"
for f in $excluded; do rm -f "$target/app-src/$f"; done
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

explode() { # $1 = dir of copied *.aar (unpacked here into */), $2 = destination classes dir
  local a d j
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    # aapt (v1) does not know aapt2's <id name="x"/> shorthand
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    fi
  done
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    done
  done
  return 0
}
explode "$aar/main" "$target/classes"
explode "$aar/test" "$target/test-classes"

res_args=(); pkgs=()
for d in "$aar"/main/*/ "$aar"/test/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || { echo "no package in ${d}AndroidManifest.xml" >&2; exit 1; }
  res_args+=(-S "${d}res"); pkgs+=("$pkg")
done
# framework-res.apk is API 29: drop <attr name="android:X"/> that it lacks (e.g. core's android:lStar, API 31)
# from the styleables; the R field S_android_X is re-added below as an alias of S_X.
fw_attrs=$target/framework-attrs.txt
aapt dump resources "$fw" 2>/dev/null | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$fw_attrs"
missing=$(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "${res_args[@]/#-S/}" 2>/dev/null \
          | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$fw_attrs" || true)
for a in $missing; do
  echo "prepare.sh: framework-res lacks android:$a, dropping it from styleables" >&2
  for r in "${res_args[@]}"; do
    [ "$r" = -S ] && continue
    { grep -rlE "<attr name=\"android:$a\"" "$r" || true; } | xargs -r sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>##g"
  done
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

for a in $missing; do
  find "$target/generated-sources/r" -name R.java -exec \
    sed -i -E "s#^( *)public static (final )?int ([A-Za-z0-9_]+)_$a *= *[^;]+;#&\n\1public static \2int \3_android_$a=\3_$a;#" {} +
done

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$manifest"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=$app_pkg"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
} > "$cfg/test_config.properties"
echo "prepare.sh: R for $app_pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
