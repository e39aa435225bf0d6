#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar: classes into
#     target/classes, res/ folders (with the rewrites Debian's aapt v1 needs) for aapt;
#  2. copies src/main/java less the files named in build/excluded.txt to target/src-main;
#  3. runs aapt: R.java for the app and every package that uses R, and target/resources.ap_;
#  4. writes com/android/tools/test_config.properties so that Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.brimemex.focuscafe

rm -rf $T/aar-res $T/src-main $T/generated-sources/r
mkdir -p $T/aar-res $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/src-main

# 1. AARs
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" $T/aar-res/$name
    # aapt v1 rejects a format on android: attrs inside declare-styleable and <id name=".."/>
    find $T/aar-res/$name -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    packages+=("$pkg")
  fi
done

# 2. sources less the exclusion list
excluded=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/excluded.txt | sort -u > "$excluded"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$T/src-main/$(dirname "$f")"; cp "src/main/java/$f" "$T/src-main/$f"
  done
rm -f "$excluded"

# own packages whose R the code uses but does not hold (the app's own R is made anyway)
held=$(cd src/main/java && find . -name R.java | sed -e 's#^\./##' -e 's#/R.java$##' -e 's#/#.#g')
own=$( { grep -rhoE '^import [a-zA-Z0-9_.]+\.R$' $T/src-main stubs 2>/dev/null | sed -e 's/^import //' -e 's/\.R$//'
         grep -rlE '(^|[^.a-zA-Z0-9_])R\.(layout|id|string|drawable|color|style|dimen|anim|attr|styleable|mipmap|array|raw|xml|bool|integer)\.' $T/src-main \
           | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R$' | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p'; } 2>/dev/null | sort -u || true)
for p in $own; do
  [ "$p" = "$APP_PACKAGE" ] && continue
  echo "$held" | grep -qx "$p" && continue
  packages+=("$p")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)

# 3. aapt
res_args=(-S src/main/res)
for d in $T/aar-res/*; do res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I $FRAMEWORK -F $T/resources.ap_ --extra-packages "$extra"

# 4. Robolectric's resource configuration
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
