#!/bin/bash
# Prints the <dependency> entries for android-deps/pom.xml from android-deps/deps.txt,
# each with a wildcard exclusion (the list is already flat).
grep -v '^#' "$(dirname "$0")/../android-deps/deps.txt" | grep . | while IFS=: read -r g a v t; do
  echo "    <dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>${t:+<type>$t</type>}"
  echo "      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
