#!/bin/bash
# Takes the given sources (paths relative to src/main/java or stubs/) off build/not-built.txt: they build now.
list="$(dirname "$0")/not-built.txt"
exec 9>"$list.lock"
flock 9
tmp="$list.tmp.$$"
printf '%s\n' "$@" | sed 's|^src/main/java/||' | grep -vxF -f - "$list" > "$tmp" || true
mv "$tmp" "$list"
