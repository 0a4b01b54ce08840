#!/usr/bin/env python3
"""Prints the README's full list of left-out files, grouped by folder, each group with the reason of its part."""
import sys, collections
REASONS = [  # (prefix, reason) first match wins
 ('com/vellavik/multiplatform/bluetooth', 'B'), ('com/vellavik/multiplatform/service/machine', 'B'),
 ('com/vellavik/multiplatform/service/add_and_connect', 'B'), ('com/vellavik/multiplatform/service/firmware_updates', 'B'),
 ('com/vellavik/multiplatform/service/bluetooth_devices', 'B'), ('com/vellavik/multiplatform/service/telemetry', 'B'),
 ('com/vellavik/multiplatform/service/settings/csc', 'B'), ('com/vellavik/multiplatform/feature/add_and_connect', 'B'),
 ('com/vellavik/multiplatform/feature/tool', 'B'), ('com/vellavik/multiplatform/feature/notification', 'B'),
 ('com/vellavik/firebase/machine', 'B'),
 ('com/vellavik/multiplatform', 'M'), ('com/vellavik/firebase', 'F'),
 ('com/vellavik/common/ecommerce', 'E'), ('com/vellavik/apps/consumables/home/cart', 'E'),
 ('com/vellavik/apps/consumables/home/wishlist', 'E'), ('com/vellavik/apps/consumables/order/confirmation', 'E'),
 ('com/vellavik/common/auth', 'A'), ('com/vellavik/common/onboard', 'A'), ('com/vellavik/common/info', 'A'),
 ('com/vellavik/common/app_update', 'A'), ('com/vellavik/common/app_maintenance_mode', 'A'),
 ('com/vellavik/common/profile', 'A'),
 ('com/vellavik/common', 'C'),
 ('com/vellavik/apps/frameworks', 'S'), ('com/vellavik/apps/consumables/services', 'S'),
 ('com/vellavik/apps/consumables/di', 'G'), ('com/vellavik/apps/consumables/App', 'G'),
 ('com/vellavik/apps/consumables/Hilt_', 'G'), ('com/vellavik/apps/consumables/splash', 'G'),
 ('com/vellavik/apps/consumables/TiBase', 'G'), ('com/vellavik/apps/consumables/ObserveAuthState', 'G'),
 ('com/vellavik/apps/consumables/pim', 'K'), ('com/vellavik/apps/consumables/scanner', 'K'),
 ('com/vellavik/apps/consumables/myproducts', 'K'), ('com/vellavik/apps/consumables/mymachines', 'K'),
 ('com/vellavik/apps/consumables/shoppinglist', 'K'), ('com/vellavik/apps/consumables/order', 'K'),
 ('com/vellavik/apps/consumables/dealers', 'K'),
 ('com/vellavik/apps/consumables', 'H'),
]
lines = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
groups = collections.defaultdict(list)
for l in lines:
    folder, _, name = l.rpartition('/')
    groups[folder].append(name)
code_of = lambda f: next((r for p, r in REASONS if (f + '/').startswith(p) or f.startswith(p)), 'H')
by_code = collections.defaultdict(list)
for folder in sorted(groups):
    by_code[code_of(folder)].append(folder)
TITLES = dict(line.split(' ', 1) for line in open(sys.argv[2]).read().strip().splitlines())
out = []
for code in sorted(by_code, key=lambda c: list(TITLES).index(c)):
    out.append(f'**{TITLES[code]}**\n')
    for folder in by_code[code]:
        out.append(f'- `{folder.replace("com/vellavik/", "")}/`: ' + ', '.join(sorted(groups[folder])))
    out.append('')
print('\n'.join(out))
