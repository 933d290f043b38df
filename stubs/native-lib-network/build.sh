#!/usr/bin/env bash
# Stand-in build for the SDK's missing native library "native-lib-network": compiles
# native_lib_network.c (beside this script) with gcc into OUT_DIR/libnative-lib-network.so, the
# file name System.loadLibrary("native-lib-network") / ReLinker look for on Linux.
#
# Usage: build.sh [OUT_DIR]      (default: <this dir>/target)
# JNI headers come from $JAVA_HOME/include, else from the JDK of the javac on PATH, else from the
# first /usr/lib/jvm/*/include. Prints the path of the built library on its last line.
set -euo pipefail

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
out_dir="${1:-$here/target}"

find_jni_include() {
    local candidates=()
    if [[ -n "${JAVA_HOME:-}" ]]; then
        candidates+=("$JAVA_HOME/include")
    fi
    if command -v javac >/dev/null 2>&1; then
        candidates+=("$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include")
    fi
    local dir
    for dir in /usr/lib/jvm/*/include; do
        candidates+=("$dir")
    done
    for dir in "${candidates[@]}"; do
        if [[ -f "$dir/jni.h" ]]; then
            echo "$dir"
            return 0
        fi
    done
    return 1
}

jni_include="$(find_jni_include)" || {
    echo "build.sh: no jni.h found (set JAVA_HOME to a JDK)" >&2
    exit 1
}

mkdir -p "$out_dir"
out="$(cd "$out_dir" && pwd)/libnative-lib-network.so"
gcc -std=c11 -O2 -Wall -Wextra -shared -fPIC \
    -I"$jni_include" -I"$jni_include/linux" \
    -o "$out" "$here/native_lib_network.c"
echo "$out"
