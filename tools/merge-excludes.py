#!/usr/bin/env python3
"""git merge driver for build-excludes.txt: a file stays left out only while both sides still list it
(the list only shrinks). Set up once per clone:
  git config merge.excludes.driver 'python3 tools/merge-excludes.py %O %A %B'
"""
import sys
base, ours, theirs = sys.argv[1:4]
theirs_lines = set(open(theirs).read().splitlines())
kept = [l for l in open(ours).read().splitlines() if l in theirs_lines or l.startswith('#')]
open(ours, 'w').write('\n'.join(kept) + '\n')
