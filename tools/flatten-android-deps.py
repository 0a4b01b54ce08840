#!/usr/bin/env python3
"""Flatten the Android (Gradle-published) dependency graph into plain Maven <dependency> entries.

Why: androidx POMs (1) refer to AAR-only artifacts without <type>aar</type> (Maven then asks for a
.jar that does not exist), and (2) pin versions with exact ranges like [2.6.1,2.6.1] that Maven
cannot reconcile ("Could not resolve version conflict").  Gradle reads .module metadata instead.

This script walks the POMs like Gradle does (highest version wins, POM <dependencyManagement>
entries act as Gradle constraints that align sibling artifacts), takes each artifact's type from its
OWN POM's <packaging>, and rewrites pom.xml between the BEGIN/END markers with one flat entry per
artifact, each with <exclusions>*:*</exclusions> so Maven adds nothing behind our back.

Usage:  python3 tools/flatten-android-deps.py android-deps.txt pom.xml
android-deps.txt: one  group:artifact:version[:test]  per line ('#' comments allowed).
Run it again whenever a version in android-deps.txt changes; commit the rewritten pom.xml.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
# Resolved elsewhere (the Kotlin/JVM world resolves fine through Maven): never flattened.
SKIP_GROUPS = {"org.jetbrains.kotlin", "com.android.support", "android.arch.core", "android.arch.lifecycle"}  # old support libraries clash with androidx in aapt
# Not served by the registry: replaced by stand-ins in stubs/ (see README)
SKIP_ARTIFACTS = {("androidx.databinding", "viewbinding")}

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch_poms(gavs):
    """Download missing POMs with Maven itself (one mvn run per batch)."""
    missing = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})
    if not missing:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "dependency:resolve", "-Dsilent=true"], cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in missing:
        if not os.path.exists(pom_path(*x)):
            sys.exit(f"cannot fetch POM {':'.join(x)}")

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:  # alpha < beta < rc < (release)
            key.append((1, 0, p))
    key.append((1.5, 0, ""))  # release sorts above its pre-releases
    return key

_pom_cache = {}
def read_pom(g, a, v):
    k = (g, a, v)
    if k in _pom_cache:
        return _pom_cache[k]
    root = ET.parse(pom_path(g, a, v)).getroot()
    def txt(el, name, default=None):
        x = el.find(f"m:{name}", NS)
        return x.text.strip() if x is not None and x.text else default
    packaging = txt(root, "packaging", "jar")
    props = {"project.version": v, "pom.version": v, "version": v}
    pr = root.find("m:properties", NS)
    if pr is not None:
        for e in pr:
            props[e.tag.split("}")[-1]] = (e.text or "").strip()
    def interp(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    deps, constraints = [], []
    for d in root.findall("m:dependencies/m:dependency", NS):
        scope = txt(d, "scope", "compile")
        if scope not in ("compile", "runtime") or txt(d, "optional", "false") == "true":
            continue
        ver = interp(txt(d, "version"))
        if ver is None:
            continue
        deps.append((txt(d, "groupId"), txt(d, "artifactId"), ver.strip("[]()").split(",")[0]))
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        ver = interp(txt(d, "version"))
        if ver and txt(d, "type", "jar") != "pom":
            constraints.append((txt(d, "groupId"), txt(d, "artifactId"), ver.strip("[]()").split(",")[0]))
    _pom_cache[k] = (packaging, deps, constraints)
    return _pom_cache[k]

def resolve(roots):
    """Highest-version-wins closure; POM dependencyManagement = Gradle constraints."""
    chosen = {}
    for g, a, v in roots:
        chosen[(g, a)] = v
    while True:
        fetch_poms([(g, a, v) for (g, a), v in chosen.items()])
        changed = False
        want = {}
        reached = set()
        stack = [(g, a) for g, a, _ in roots]
        while stack:
            ga = stack.pop()
            if ga in reached:
                continue
            reached.add(ga)
            _, deps, _ = read_pom(*ga, chosen[ga])
            for g, a, v in deps:
                if g in SKIP_GROUPS or (g, a) in SKIP_ARTIFACTS:
                    continue
                if (g, a) not in chosen or vkey(v) > vkey(chosen[(g, a)]):
                    want[(g, a)] = max(v, want.get((g, a), v), key=vkey)
                stack.append((g, a)) if (g, a) in chosen else None
        for ga in reached:  # constraints only raise artifacts that are in the graph
            for g, a, v in read_pom(*ga, chosen[ga])[2]:
                if (g, a) in chosen and vkey(v) > vkey(chosen[(g, a)]):
                    want[(g, a)] = max(v, want.get((g, a), v), key=vkey)
        for ga, v in want.items():
            if chosen.get(ga) != v:
                chosen[ga] = v
                changed = True
        if not changed:
            return {ga: v for ga, v in chosen.items() if ga in reached}

def main():
    spec, pom = sys.argv[1], sys.argv[2]
    main_roots, test_roots = [], []
    for line in open(spec):
        line = line.split("#")[0].strip()
        if not line:
            continue
        p = line.split(":")
        (test_roots if len(p) > 3 and p[3] == "test" else main_roots).append(tuple(p[:3]))
    main = resolve(main_roots)
    test = resolve(main_roots + test_roots)
    text = open(pom).read()
    # artifacts declared by hand elsewhere in pom.xml win: they are not written again
    outside = re.sub(r"<!-- BEGIN generated android deps.*?<!-- END generated android deps -->", "", text, flags=re.S)
    by_hand = set(re.findall(r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", outside))
    out = []
    for scope, graph in (("compile", main), ("test", test)):
        for (g, a), v in sorted(graph.items()):
            if (scope == "test" and (g, a) in main) or (g, a) in by_hand:
                continue
            packaging = read_pom(g, a, v)[0]
            if packaging == "pom":
                continue
            t = "<type>aar</type>" if packaging == "aar" else ""
            s = "<scope>test</scope>" if scope == "test" else ""
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}"
                       f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    new = re.sub(r"(<!-- BEGIN generated android deps[^\n]*\n).*?(\s*<!-- END generated android deps -->)",
                 lambda m: m.group(1) + "\n".join(out) + "\n    <!-- END generated android deps -->", text, flags=re.S)
    open(pom, "w").write(new)
    print(f"{len(out)} entries written ({sum('aar' in o for o in out)} AARs)")

if __name__ == "__main__":
    main()
