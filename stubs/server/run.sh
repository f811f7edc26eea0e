#!/usr/bin/env bash
# Starts the stand-in for the app's server (stubs/server/java/server/HealthServer.java) on this machine:
#   bash stubs/server/run.sh [port, default 8080] [build folder, default target]
# The app reaches it with -Dapi.base.url=http://localhost:<port>/v1/ (app.api.ServerAddress).
set -euo pipefail
cd "$(dirname "$0")/../.."
PORT=${1:-8080}
BUILD=$(realpath -m "${2:-target}")
mvn -B -q test-compile dependency:build-classpath -Dbuild.dir="$BUILD" -Dmdep.includeScope=test \
  -Dmdep.outputFile="$BUILD/test-classpath.txt"
exec java -Dkeys.dir="$BUILD/keys" -cp "$BUILD/test-classes:$(cat "$BUILD/test-classpath.txt")" server.HealthServer "$PORT"
