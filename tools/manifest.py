#!/usr/bin/env python3
"""Sync AndroidManifest.xml's plain activity entries with the *Activity classes of com.garsavel.kpos in the tree."""
import os,re
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
acts=set()
for d,_,fs in os.walk('src/main/java/com/garsavel/kpos'):
    for f in fs:
        if not f.endswith(('.java','.kt')): continue
        s=open(os.path.join(d,f),encoding='utf-8',errors='replace').read()
        for m in re.finditer(r'^(?:public |open |internal )?(?:final )?class (\w+Activity)\b[^{]*?(?:extends|:)',s,re.M):
            if 'abstract class '+m.group(1) in s: continue
            pkg=re.search(r'^package ([\w.]+)',s,re.M).group(1)
            acts.add(pkg+'.'+m.group(1))
acts.discard('com.garsavel.kpos.ui.SplashActivity')
m=open('src/main/AndroidManifest.xml').read()
lines=[l for l in m.split('\n') if not re.match(r'\s*<activity android:name="\.[^"]+" />$',l)]
m='\n'.join(lines)
body='\n'.join('        <activity android:name="%s" />'%('.'+a[len('com.garsavel.kpos.'):]) for a in sorted(acts))
m=m.replace('        </activity>\n','        </activity>\n'+body+'\n',1)
open('src/main/AndroidManifest.xml','w').write(m)
print(len(acts),'activities')
