#!/usr/bin/env python3
"""Collect every R.<type>.<name> that the tree names (src/main/java, stubs/java; .java and .kt)."""
import os, re, sys, json, collections
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
PAT = re.compile(r'(?<![\w.])((?:[A-Za-z_][\w]*\.)*)(R2|R)\.(\w+)\.(\w+)')
TYPEMAP = {'ViewIds': 'id', 'ids': 'id'}
def scan():
    uses = collections.defaultdict(lambda: collections.defaultdict(set))
    for base in ('src/main/java', 'stubs/java'):
        for dp, dn, fn in os.walk(os.path.join(ROOT, base)):
            for f in fn:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                p = os.path.join(dp, f)
                try:
                    s = open(p, encoding='utf-8', errors='replace').read()
                except Exception:
                    continue
                for m in PAT.finditer(s):
                    q, r, t, n = m.groups()
                    if q.startswith('android.') or q.startswith('androidx.') or q.startswith('com.google.'):
                        continue
                    t = TYPEMAP.get(t, t)
                    uses[t][n].add(os.path.relpath(p, ROOT))
    return uses
def generated():
    g = collections.defaultdict(set)
    p = os.path.join(ROOT, 'target/generated-sources/r/com/garsavel/kpos/R.java')
    if not os.path.exists(p):
        return g
    cur = None
    for line in open(p):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = m.group(1); continue
        m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if m and cur:
            g[cur].add(m.group(1))
    return g
if __name__ == '__main__':
    u = scan(); g = generated()
    tot = 0
    for t in sorted(u):
        miss = sorted(n for n in u[t] if n not in g.get(t, ()))
        tot += len(miss)
        print(f'{t}: used {len(u[t])}, missing {len(miss)}')
        if '-v' in sys.argv and miss:
            print('   ', ' '.join(miss[:400]))
    print('total missing', tot)
