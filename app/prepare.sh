#!/usr/bin/env bash
# Makes R and the resource package with Debian's aapt, the Robolectric test config that points at
# them, and the stand-in's native library libNativeImageProcessor.so with gcc.
# Arguments: the checkout's top folder, this module's target folder, the unpacked AARs' folder.
set -euo pipefail
top=$1 target=$2 aars=$3
gen="$target/generated-sources/r" conf="$target/test-config/com/android/tools"
mkdir -p "$gen" "$conf" "$target/native"
res=() packages=()
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
    -A "$top/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$conf/test_config.properties" <<CONF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.nordevan.covertphoto
CONF
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$target/native/libNativeImageProcessor.so" "$top"/stubs/native/*.c
