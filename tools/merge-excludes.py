#!/usr/bin/env python3
"""git merge driver for build-excludes.txt, a set of lines: a line removed on either side is gone, a line added on
either side is kept. Set up once per clone:
  git config merge.excludes.driver 'python3 tools/merge-excludes.py %O %A %B'
"""
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
keep = (b & o & t) | (o - b) | (t - b)
header = [l for l in ours if l.startswith('#')]
body = sorted(l for l in keep if l and not l.startswith('#'))
open(sys.argv[2], 'w').write('\n'.join(header + body) + '\n')
