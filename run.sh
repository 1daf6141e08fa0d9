#!/bin/sh
# Builds the mod with its host stand-ins and starts the console of the start (see README).
# Usage: ./run.sh [run-folder] < actions.txt
cd "$(dirname "$0")" || exit 1
out=$(mvn -q -B -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt 2>&1) || { echo "$out"; exit 1; }
exec java -Djava.awt.headless=true -cp "target/classes:$(cat target/cp.txt)" host.Console "${1:-run}"
