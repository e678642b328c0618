#!/usr/bin/env python3
"""git merge driver for scripts/excluded.txt (a list that only shrinks): a line stays only where
both sides kept it. Usage (from .git/config): merge-excluded.py %O %A %B"""
import sys
base, ours, theirs = (open(p, encoding='utf-8').read().splitlines() for p in sys.argv[1:4])
b, o, t = set(base), set(ours), set(theirs)
merged = [l for l in ours if l in t or l not in b] + [l for l in theirs if l not in b and l not in o]
open(sys.argv[2], 'w', encoding='utf-8').write('\n'.join(merged) + '\n')
