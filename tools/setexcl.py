#!/usr/bin/env python3
"""Rewrite pom.xml's exclude lists (javac, stubs, kotlin) from the last tools/fixpoint.py run."""
import re,os
ROOT=os.environ.get('ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
OUT=os.environ.get('OUT',os.path.join(ROOT,'target','fixpoint'))
os.chdir(ROOT)
p=open('pom.xml').read()
def block(path,root='src/main/java/'):
    if not os.path.exists(path): return '                  <exclude>**/*</exclude>'
    fs=[l.strip() for l in open(path) if l.strip().startswith(root)]
    return '\n'.join('                  <exclude>%s</exclude>'%f[len(root):] for f in sorted(fs))
for marker,path,root in [('<!-- javac excludes',OUT+'/excluded.txt','src/main/java/'),('<!-- kotlin excludes',OUT+'/kt-excluded.txt','src/main/java/'),('<!-- stub excludes',OUT+'/excluded.txt','stubs/java/'),('<!-- stub kotlin excludes',OUT+'/kt-excluded.txt','stubs/java/')]:
    i=p.index(marker); j=p.index('\n',i)+1; k=p.index('                </excludes>',j)
    p=p[:j]+block(path,root)+'\n'+p[k:]
open('pom.xml','w').write(p)
