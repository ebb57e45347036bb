#!/bin/bash
# Puts the given sources (paths relative to src/main/java or stubs/) on build/not-built.txt: new files that do not build yet.
list="$(dirname "$0")/not-built.txt"
exec 9>"$list.lock"
flock 9
{ cat "$list"; printf '%s\n' "$@" | sed 's|^src/main/java/||'; } | sort -u > "$list.tmp.$$"
mv "$list.tmp.$$" "$list"
