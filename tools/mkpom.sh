#!/bin/bash
# Prints the flat <dependency> list for pom.xml from tools/roots.txt (tools/resolve.py walks the POMs);
# paste it over the generated block in pom.xml when a root changes.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 tools/resolve.py tools/roots.txt 2> target/resolve.log
