#!/usr/bin/env python3
"""Writes pom.xml's compiler <excludes> from a list of files and the missing piece behind each."""
import json, sys, re
reasons = json.load(open(sys.argv[1]))
lines = []
for f in sorted(reasons):
    rel = f.split('src/main/java/', 1)[1]
    why = reasons[f].replace('--', '-').replace('method does not override or implement a method from a supert', 'override of a missing type')
    lines.append('            <exclude>%s</exclude> <!-- %s -->' % (rel, why))
pom = open('pom.xml').read()
pom = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + '\n'.join(lines) + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
