#!/usr/bin/env python3
"""Prints how many of the first commit's source files are in the build (present in target/filtered-src)."""
import os, subprocess
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[0]
files = subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"], capture_output=True, text=True).stdout.split()
files = [f for f in files if f.endswith((".kt", ".java"))]
built = [f for f in files if os.path.exists(os.path.join("target/filtered-src", f[len("src/main/java/"):]))]
print(f"first-commit source files in the build: {len(built)} of {len(files)}")
