#!/usr/bin/env bash
# Unpacks the support library's AARs that the build copied to target/, puts their classes on the class
# path, and runs Debian's aapt, which merges their res/ with the app's and makes R and target/resources.ap_.
set -euo pipefail
res=()
packages=()
for aar in $(find target/aars -name '*.aar' | sort); do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d target/classes
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
for aar in $(find target/test-aars -name '*.aar'); do
    unzip -p "$aar" classes.jar > target/test-aar.jar
    unzip -qo target/test-aar.jar -x 'META-INF/*' -d target/test-classes
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
