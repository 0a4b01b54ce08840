#!/usr/bin/env python3
"""Grow build-excludes.txt until `mvn compile` passes: every file with a compile error is listed."""
import re, subprocess, sys, os
root = sys.argv[1] if len(sys.argv) > 1 else '.'
os.chdir(root)
FS = os.path.abspath('target/filtered-src') + '/'
pat = re.compile(r'(?:file://)?' + re.escape(FS) + r'([^:\[]+\.(?:kt|java))')
def run():
    r = subprocess.run(['mvn', '-o', '-B', '-ntp', 'clean', 'compile'], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr
first_log = sys.argv[2] if len(sys.argv) > 2 else None
it = 0
while True:
    if first_log:
        out = open(first_log).read(); rc = 1; first_log = None
    else:
        rc, out = run()
    open('/tmp/fixpoint_last.log', 'w').write(out)
    if rc == 0:
        print('compiles after', it, 'rounds'); break
    bad = set()
    for line in out.splitlines():
        if line.startswith('[ERROR]'):
            m = pat.search(line)
            if m: bad.add(m.group(1))
    if not bad:
        print('failed without file errors; see /tmp/fixpoint_last.log'); sys.exit(1)
    cur = open('build-excludes.txt').read().splitlines()
    header = [l for l in cur if l.startswith('#')]
    body = sorted(set(l for l in cur if l and not l.startswith('#')) | bad)
    open('build-excludes.txt', 'w').write('\n'.join(header + body) + '\n')
    it += 1
    print('round', it, 'excluded', len(bad), 'now', len(body), flush=True)
