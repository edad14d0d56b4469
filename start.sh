#!/usr/bin/env bash
# Starts the app under Robolectric (src/test/java/run/AppRunner.java), with the stand-in server.
set -euo pipefail
cd "$(dirname "$0")"
./test.sh -q -DskipTests
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" run.AppRunner "$@"
