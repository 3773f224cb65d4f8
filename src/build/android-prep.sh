#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resources apk with Debian's aapt.
# Called by Maven (generate-sources) with the project base directory and the build directory.
set -euo pipefail
base=$1
target=$2
cd "$target"

unpack() { # $1: folder of .aar files, $2: where their classes go
    local aar name dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$1/$name
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
    done
    rm -rf "$2/META-INF"
}
mkdir -p classes test-classes
unpack aar/main classes
unpack aar/test test-classes

# The app's res first, then the libraries: the left-most -S wins on a duplicate name.
res=(-S "$base/src/main/res")
first="com.android.support.design com.android.support.appcompat-v7 com.android.support.cardview-v7 com.android.support.recyclerview-v7"
for name in $first; do
    [ -d "aar/main/$name/res" ] && [ -n "$(ls -A "aar/main/$name/res")" ] && res+=(-S "aar/main/$name/res")
done
packages=()
for dir in aar/main/*/; do
    name=$(basename "$dir")
    case " $first " in *" $name "*) ;; *)
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res") ;;
    esac
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    -A "$base/src/main/assets" \
    -J generated-sources/r \
    --extra-packages "$extra" \
    -F resources.ap_

mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=br.com.virtualcamera
EOT
