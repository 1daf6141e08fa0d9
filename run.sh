#!/bin/sh
# Builds the mod with its host stand-ins and starts the console of the start (see README).
# Usage: ./run.sh [run-folder] < actions.txt
set -e
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
exec java -Djava.awt.headless=true -cp "target/classes:$(cat target/cp.txt)" host.Console "${1:-run}"
