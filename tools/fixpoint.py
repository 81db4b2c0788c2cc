#!/usr/bin/env python3
"""Whole-tree fixpoint over Java and Kotlin: compile every source under src/main/java (+ stubs/java) except A.N split
files and an optional seed list; drop files with errors; repeat until stable.
Writes target/fixpoint/{excluded.txt,kt-excluded.txt,included.txt,errors.txt,first-errors.txt}; then tools/setexcl.py
puts the exclude lists into pom.xml. Run after a Maven build (it reads the AAR classes in target/classes and R).
Usage: fixpoint.py [seed-exclude-file]"""
import subprocess, os, re, sys, collections, fcntl, shutil, time, glob
ROOT=os.environ.get('ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); OUT=os.environ.get('OUT',os.path.join(ROOT,'target','fixpoint')); os.makedirs(OUT,exist_ok=True)
_t0=time.time()
_lock=open(OUT+'/.lock','w'); fcntl.flock(_lock,fcntl.LOCK_EX)
if os.path.exists(OUT+'/included.txt') and os.path.getmtime(OUT+'/included.txt')>_t0:
    print('another run finished while this one waited: its results in',OUT,'are fresh'); sys.exit(0)
TMP=OUT+'/tmp'
os.chdir(ROOT)
if not os.path.exists(OUT+'/cp.txt'):
    subprocess.run(['mvn','-q','-B','dependency:build-classpath','-DincludeScope=compile','-Dmdep.outputFile='+OUT+'/cp.txt'],cwd=ROOT,check=True)
cp=open(OUT+'/cp.txt').read().strip()+':'+':'.join(sorted(glob.glob(ROOT+'/target/aar/*/classes.jar')))  # the AARs' classes, not stale app classes
m2=os.path.expanduser('~/.m2/repository/')
# kotlinc: the compiler that kotlin-maven-plugin brings into the local repository
ktc=':'.join(sorted(set(sum((glob.glob(m2+p) for p in ['org/jetbrains/kotlin/kotlin-compiler-embeddable/1.9.22/*.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/1.9.22/kotlin-stdlib-1.9.22.jar','org/jetbrains/kotlin/kotlin-script-runtime/1.9.22/*.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar','org/jetbrains/kotlin/kotlin-daemon-embeddable/1.9.22/*.jar',
    'org/jetbrains/intellij/deps/trove4j/*/*.jar','org/jetbrains/annotations/13.0/*.jar']),[]))))
lombok=os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar')
roots=['src/main/java']+[r for r in ['stubs/java'] if os.path.isdir(r)]
java=[];kt=[]
for r in roots+['target/generated-sources/r']:
    for d,_,fs in os.walk(r):
        java+=[os.path.join(d,f) for f in fs if f.endswith('.java')]
        kt+=[os.path.join(d,f) for f in fs if f.endswith('.kt')]
seed=set(f for f in java+kt if re.search(r'\.\d+\.(java|kt)$',f))
if len(sys.argv)>1: seed|=set(l.strip() for l in open(sys.argv[1]) if l.strip())
J=[f for f in java if f not in seed]; K=[f for f in kt if f not in seed]
allerr=collections.defaultdict(list)
def errs(text,pat):
    bad=set(); lines=text.split('\n')
    for i,l in enumerate(lines):
        m=re.match(pat,l)
        if not m: continue
        f=os.path.relpath(m.group(1),ROOT) if m.group(1).startswith('/') else m.group(1)
        msg=m.group(3)
        for k in range(i+1,min(i+6,len(lines))):
            if re.match(r'^\S+\.(java|kt):\d+',lines[k]) or lines[k].startswith(('error:','e: ')): break
            if lines[k].strip().startswith(('symbol:','location:')): msg+=' | '+lines[k].strip()
        bad.add(f); allerr[f].append(m.group(2)+': '+msg)
    return bad
STAGE=TMP+'-stage'
first_round=None
def kotlin():
    global K
    while K:
        shutil.rmtree(STAGE,ignore_errors=True); os.makedirs(STAGE)
        open(OUT+'/jlist.txt','w').write('\n'.join(J))
        # kotlinc sees the included Java files through a staged copy
        subprocess.run(['rsync','-a','--files-from='+OUT+'/jlist.txt','.',STAGE],check=True)
        shutil.rmtree(TMP+'-kt',ignore_errors=True)
        r=subprocess.run(['java','-Xmx8g','-cp',ktc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17',
            '-nowarn','-d',TMP+'-kt','-cp',cp]+K+[os.path.join(STAGE,r) for r in roots+['target/generated-sources/r'] if os.path.isdir(os.path.join(STAGE,r))],capture_output=True,text=True)
        bad=errs(r.stderr,r'^(\S+\.kt):(\d+):\d+: error: (.*)$')
        print(f'  kotlin: {len(K)} files, {len(bad)} with errors',flush=True)
        if not bad:
            if r.returncode!=0: print(r.stderr[-2000:])
            return
        K=[f for f in K if f not in bad]
    shutil.rmtree(TMP+'-kt',ignore_errors=True); os.makedirs(TMP+'-kt')
def javac():
    global J
    while True:
        open(OUT+'/args.txt','w').write('\n'.join(J))
        r=subprocess.run(['javac','-J-Xmx12g','-d',TMP+'-classes','-nowarn','-Xmaxerrs','1000000','-XDshould-stop.ifError=FLOW',
            '-encoding','UTF-8','--release','17','-proc:full','-processorpath',lombok,'-implicit:none','-sourcepath','',
            '-cp',cp+':'+TMP+'-kt','@'+OUT+'/args.txt'],capture_output=True,text=True)
        before={k:len(v) for k,v in allerr.items()}
        bad=errs(r.stderr,r'^(\S+\.java):(\d+): error: (.*)$')
        print(f'  javac: {len(J)} files, {len(bad)} with errors',flush=True)
        global first_round
        if first_round is None and len(bad) > 20:
            first_round={f:allerr[f][before.get(f,0):] for f in bad}
            with open(OUT+'/first-errors.txt','w') as fh:
                fh.write('# javac errors with every Java file present (round 1): the real faults, not the cascade\n')
                for f in sorted(first_round):
                    fh.write(f+'\n'); [fh.write('    '+e+'\n') for e in first_round[f][:40]]
        if not bad:
            if r.returncode!=0: print(r.stderr[-3000:])
            return
        J=[f for f in J if f not in bad]
while True:
    n=(len(J),len(K))
    kotlin(); javac()
    if (len(J),len(K))==n: break
    if not K: break
    kotlin()
    if (len(J),len(K))==n: break
# the javac run saw the final Kotlin classes; copy them beside the Java classes for check.sh
subprocess.run(['cp','-r',TMP+'-kt/.',TMP+'-classes/'])
open(OUT+'/excluded.txt','w').write('\n'.join(sorted(set(java)-set(J)))+'\n')
open(OUT+'/kt-excluded.txt','w').write('\n'.join(sorted(set(kt)-set(K)))+'\n')
open(OUT+'/included.txt','w').write('\n'.join(sorted(J+K))+'\n')
with open(OUT+'/errors.txt','w') as fh:
    for f in sorted(allerr):
        if f in J or f in K: continue
        fh.write(f+'\n'); [fh.write('    '+e+'\n') for e in allerr[f][:30]]
print('included java',len(J),'kotlin',len(K),'excluded java',len(set(java)-set(J)),'kotlin',len(set(kt)-set(K)))
