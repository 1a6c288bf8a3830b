#!/usr/bin/env python3
"""Rewrites the compiler plugin's <excludes> in pom.xml: compiles every source file with javac,
drops each path that has an error (below every source root), and repeats until what is left
compiles. Run from the checkout's top: python3 .ci/excludes.py"""
import collections, os, re, subprocess
ROOTS = ['src/main/java', 'stubs']
os.makedirs('target/fp', exist_ok=True)
subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/fp/cp.txt'], check=True)
cp = open('target/fp/cp.txt').read().strip()

def rel(f):
    for r in ROOTS:
        if f.startswith(r + '/'):
            return f[len(r) + 1:]

copies = collections.defaultdict(list)
for r in ROOTS:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith('.java'):
                full = os.path.join(d, f)
                copies[rel(full)].append(full)
excluded = set()
while True:
    files = [f for rp, fl in copies.items() if rp not in excluded for f in fl]
    open('target/fp/files.txt', 'w').write('\n'.join(files))
    subprocess.run('rm -rf target/fp/out && mkdir -p target/fp/out', shell=True)
    p = subprocess.run(['javac', '-J-Xmx3g', '-d', 'target/fp/out', '-nowarn', '-Xmaxerrs', '1000000',
                        '-encoding', 'UTF-8', '-cp', cp, '-implicit:none', '-sourcepath', '',
                        '-XDshould-stop.ifError=FLOW', '-proc:none', '@target/fp/files.txt'],
                       capture_output=True, text=True)
    bad = {rel(os.path.relpath(m.group(1))) for m in re.finditer(r'^(\S+\.java):\d+: error', p.stderr, re.M)}
    print('compiled', len(files), 'files with errors', len(bad), flush=True)
    if p.returncode == 0:
        break
    if not bad:
        raise SystemExit(p.stderr[-3000:])
    excluded |= bad
open('target/fp/errors.txt', 'w').write(p.stderr)
# a folder whose every file is excluded is named once, as folder/**
count = collections.Counter(); out_count = collections.Counter()
for rp in copies:
    p_ = os.path.dirname(rp)
    while p_:
        count[p_] += 1
        out_count[p_] += rp in excluded
        p_ = os.path.dirname(p_)
patterns = set()
for rp in excluded:
    best, p_ = None, os.path.dirname(rp)
    while p_:
        if count[p_] == out_count[p_]:
            best = p_
        p_ = os.path.dirname(p_)
    patterns.add(best + '/**' if best else rp)
pom = open('pom.xml').read()
start = pom.index('<excludes>', pom.index('maven-compiler-plugin')) + len('<excludes>')
end = pom.index('</excludes>', start)
pom = pom[:start] + '\n' + ''.join('            <exclude>%s</exclude>\n' % x for x in sorted(patterns)) + '          ' + pom[end:]
open('pom.xml', 'w').write(pom)
print('excluded paths', len(excluded), 'patterns', len(patterns))
