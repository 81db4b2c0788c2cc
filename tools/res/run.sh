#!/usr/bin/env bash
# Regenerates src/main/res from the names the code uses, then runs aapt and the R check.
set -e
cd "$(dirname "$0")"
python3 genvalues.py
python3 genkeyboards.py
python3 genshared.py
python3 genlayouts.py
python3 gendrawables.py
cd ../.. && bash tools/aapt.sh target /usr/share/android-framework-res/framework-res.apk
python3 tools/res/scan.py -v | tail -20
