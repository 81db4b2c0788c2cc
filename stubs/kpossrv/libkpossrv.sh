#!/bin/sh
# Stands in for the local POS service's native process (libkpossrv.so): KposServiceManager.runKposService
# execs data/data/com.garsavel.kpos/lib/libkpossrv.so (relative to the working directory) with the device
# description (JSON) as its one argument and reads its output line by line: once a line comes the service
# runs (posMode 2, and the app binds the websocket); when the output ends it has stopped (posMode 3).
# StartDriver copies this script to that path. The service itself (the /api/ endpoints and the /ws/
# websocket) is KposServer, the in-process stand-in, on the port the description names; this process
# announces it there and stays up until it is ended (StartDriver.finish) or its starter goes (its
# input closes).
port=$(printf '%s\n' "$1" | sed -n 's/.*"port" *: *"\([0-9]*\)".*/\1/p')
device=$(printf '%s\n' "$1" | sed -n 's/.*"device_type" *: *"\([^"]*\)".*/\1/p')
if [ -z "$port" ]; then
    echo "kpossrv: no port in the device description" >&2
    exit 2
fi
echo "kpossrv: serving $device on http://127.0.0.1:$port/api/ and ws://127.0.0.1:$port/ws/"
while read -r line; do
    :
done
