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
  [ -f "$dir/classes.jar" ] && python3 build/jetify.py "$dir/classes.jar" $T/classes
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

# 2b. LayoutBinderMapper names all 118 bindings and layouts. In the COPY only, drop the import,
#     the getDataBinder case(s), the layoutIds put and the InnerLayoutIdLookup put of each layout
#     whose binding class is not in the build or which has no file in src/main/res/layout, so the
#     mapper compiles with what is there; entries come back as bindings and layouts join.
mapper=$T/src-main/app/databinding/LayoutBinderMapper.java
if [ -f "$mapper" ]; then python3 - "$mapper" $T/src-main/app/databinding2 src/main/res/layout <<'PY'
import os, re, sys
path, classes, layouts = sys.argv[1:]
has_class = lambda c: os.path.exists(f'{classes}/{c}.java')
has_layout = lambda l: os.path.exists(f'{layouts}/{l}.xml')
lines, out, dropped, i = open(path).read().split('\n'), [], set(), 0
while i < len(lines):
    case = re.match(r'\s*case\s+LAYOUT_(\w+):\s*\{', lines[i])
    if case:                                     # the block ends at its matching brace
        j, depth = i, 0
        while True:
            depth += lines[j].count('{') - lines[j].count('}')
            if depth == 0: break
            j += 1
        layout, cls = case.group(1).lower(), re.search(r'new (\w+)\(', ''.join(lines[i:j + 1])).group(1)
        if not (has_class(cls) and has_layout(layout)):
            dropped.add(layout); i = j + 1; continue
    out.append(lines[i]); i += 1
def keep(line):
    imp = re.match(r'import app\.databinding2\.(\w+);', line)
    put = re.search(r'\.put\((?:R\.layout\.(\w+),|"layout/\w+_0", R\.layout\.(\w+)\))', line)
    if imp: return has_class(imp.group(1))
    if put: return (put.group(1) or put.group(2)) not in dropped and has_layout(put.group(1) or put.group(2))
    return True
open(path, 'w').write('\n'.join(l for l in out if keep(l)))
PY
fi

# own packages whose R the code uses but does not hold (the app's own R is made anyway)
held=$(cd src/main/java && find . -name R.java | sed -e 's#^\./##' -e 's#/R.java$##' -e 's#/#.#g')
own=$( { grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' $T/src-main stubs 2>/dev/null | sed -E -e 's/^import //' -e 's/\.R;?$//'
         grep -rlE '(^|[^.a-zA-Z0-9_])R\.(layout|id|string|drawable|color|style|dimen|anim|attr|styleable|mipmap|array|raw|xml|bool|integer)\.' $T/src-main \
           | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R;?$' | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p'; } 2>/dev/null | sort -u || true)
for p in $own; do
  [ "$p" = "$APP_PACKAGE" ] && continue
  echo "$held" | grep -qx "$p" && continue
  packages+=("$p")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)

# 3. aapt
res_args=(-S src/main/res)
for d in $T/aar-res/*; do res_args+=(-S "$d"); done
assets_args=()
[ -d src/main/assets ] && assets_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${assets_args[@]}" -I $FRAMEWORK -F $T/resources.ap_ --extra-packages "$extra"

# 4. Robolectric's resource configuration
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
