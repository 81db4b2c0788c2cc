#!/usr/bin/env python3
"""For each R.string name: how many format arguments the code passes with it (String.format(getString(R.string.x), a, b),
getString(R.string.x, a), Kotlin getString(R.string.x).format(a))."""
import re, os, sys, collections
sys.path.insert(0, os.path.dirname(__file__))
import model


def split_args(text, start):
    """text[start] == '(' ; returns (list of arg strings, end index)."""
    depth = 0; args = []; cur = start + 1; i = start
    n = len(text)
    while i < n:
        c = text[i]
        if c == '"':
            j = i + 1
            while j < n and text[j] != '"':
                j += 2 if text[j] == '\\' else 1
            i = j + 1; continue
        if c in '([{':
            depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                args.append(text[cur:i]); return args, i
        elif c == ',' and depth == 1:
            args.append(text[cur:i]); cur = i + 1
        i += 1
    return args, n


def analyse(files):
    nargs = collections.defaultdict(int)
    for o in files:
        t = o.text
        for m in re.finditer(r'\bformat\s*\(', t):
            args, end = split_args(t, m.end() - 1)
            before = t[max(0, m.start() - 3):m.start()]
            if before.endswith(').') or before.endswith(')?.'):
                # Kotlin: getString(R.string.x).format(a, b)
                k = t.rfind('R.string.', max(0, m.start() - 120), m.start())
                if k >= 0:
                    nm = re.match(r'R\.string\.(\w+)', t[k:]).group(1)
                    nargs[nm] = max(nargs[nm], len([a for a in args if a.strip()]))
                continue
            for idx in (0, 1):
                if idx < len(args):
                    mm = re.search(r'R\.string\.(\w+)', args[idx])
                    if mm and len(re.findall(r'R\.string\.', args[idx])) == 1:
                        nargs[mm.group(1)] = max(nargs[mm.group(1)], len(args) - idx - 1)
                        break
        for m in re.finditer(r'\bget(?:String|Text)\s*\(', t):
            args, end = split_args(t, m.end() - 1)
            if len(args) >= 2:
                mm = re.match(r'\s*R\.string\.(\w+)\s*$', args[0])
                if mm:
                    nargs[mm.group(1)] = max(nargs[mm.group(1)], len(args) - 1)
    return nargs


if __name__ == '__main__':
    files = model.load()
    n = analyse(files)
    for k in sorted(n):
        print(n[k], k)
