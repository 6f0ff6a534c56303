#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that copy-dependencies
# left in target/aar (main) and target/aar-test (test only), puts their classes on the class path
# (target/classes, target/test-classes), and runs Debian's aapt over src/main/res and the AARs' res/
# to make R.java (final ids) and the binary resources file that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-unpacked
res_args=() packages=()
unpack() { # aar, directory its classes go to
    local name dir
    name=$(basename "$1" .aar); dir=$T/aar-unpacked/$name
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"; }
    if [ ! -f "$2/.aar/$name" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
        done
        mkdir -p "$2/.aar" && touch "$2/.aar/$name"
    fi
    # androidx.core's res/ repeats support-compat's attributes in other formats, which aapt
    # refuses; its R.txt names are all support-compat's, so its R still comes out whole.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != androidx.core.core-* ]]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}
for aar in $T/aar/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done
packages+=(com.adyen.threeds2)
extra=$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
