-- The database bundled with the app, a small sample data set (not real centres, blocks or candidates).
-- Rebuild: rm -f ElectionsDB2014V1-0-2.sqlite && sqlite3 ElectionsDB2014V1-0-2.sqlite < ElectionsDB2014V1-0-2.sql
-- Centre types: 1 voting, 2 public (GovID 0), 3 supervisory. Mun/Par: 1 where that election takes place.
-- Candidate Type: 1 parliamentary, 2 municipal; Status 2 is approved. Times are milliseconds since 1970.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE tblGov (GovID INTEGER PRIMARY KEY, Gov_Description TEXT, Gov_DescriptionE TEXT);
INSERT INTO tblGov VALUES (1, 'محافظة العاصمة', 'Capital Governorate');
INSERT INTO tblGov VALUES (2, 'محافظة المحرق', 'Muharraq Governorate');
INSERT INTO tblGov VALUES (3, 'المحافظة الشمالية', 'Northern Governorate');
INSERT INTO tblGov VALUES (4, 'المحافظة الوسطى', 'Central Governorate');
INSERT INTO tblGov VALUES (5, 'المحافظة الجنوبية', 'Southern Governorate');

CREATE TABLE tblCircuit (ID INTEGER PRIMARY KEY, GovID INTEGER, CircuitID INTEGER, Description TEXT, DescriptionEN TEXT,
  Location TEXT, LocationDescriptionEN TEXT, Address TEXT, Block TEXT, type INTEGER, Lat TEXT, Lon TEXT,
  ShortDesc TEXT, ShortDescEN TEXT, Mun INTEGER, Par INTEGER, UNIQUE (GovID, CircuitID));
INSERT INTO tblCircuit VALUES (1, 1, 1, 'مركز اقتراع تجريبي 1', 'Sample Voting Centre 1', 'عنوان تجريبي 1، مجمع 301', 'Sample address 1, Block 301', 'Sample address 1', '301', 1, '26.2285', '50.5860', 'الدائرة الأولى', 'First Constituency', 0, 1);
INSERT INTO tblCircuit VALUES (2, 1, 2, 'مركز اقتراع تجريبي 2', 'Sample Voting Centre 2', 'عنوان تجريبي 2، مجمع 305', 'Sample address 2, Block 305', 'Sample address 2', '305', 1, '26.2150', '50.5710', 'الدائرة الثانية', 'Second Constituency', 0, 1);
INSERT INTO tblCircuit VALUES (3, 2, 1, 'مركز اقتراع تجريبي 3', 'Sample Voting Centre 3', 'عنوان تجريبي 3، مجمع 201', 'Sample address 3, Block 201', 'Sample address 3', '201', 1, '26.2570', '50.6120', 'الدائرة الأولى', 'First Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (4, 2, 2, 'مركز اقتراع تجريبي 4', 'Sample Voting Centre 4', 'عنوان تجريبي 4، مجمع 203', 'Sample address 4, Block 203', 'Sample address 4', '203', 1, '26.2690', '50.6250', 'الدائرة الثانية', 'Second Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (5, 3, 1, 'مركز اقتراع تجريبي 5', 'Sample Voting Centre 5', 'عنوان تجريبي 5، مجمع 401', 'Sample address 5, Block 401', 'Sample address 5', '401', 1, '26.2190', '50.5090', 'الدائرة الأولى', 'First Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (6, 3, 2, 'مركز اقتراع تجريبي 6', 'Sample Voting Centre 6', 'عنوان تجريبي 6، مجمع 403', 'Sample address 6, Block 403', 'Sample address 6', '403', 1, '26.1960', '50.4810', 'الدائرة الثانية', 'Second Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (7, 5, 1, 'مركز اقتراع تجريبي 7', 'Sample Voting Centre 7', 'عنوان تجريبي 7، مجمع 901', 'Sample address 7, Block 901', 'Sample address 7', '901', 1, '26.1300', '50.5550', 'الدائرة الأولى', 'First Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (8, 5, 2, 'مركز اقتراع تجريبي 8', 'Sample Voting Centre 8', 'عنوان تجريبي 8، مجمع 903', 'Sample address 8, Block 903', 'Sample address 8', '903', 1, '26.0500', '50.5150', 'الدائرة الثانية', 'Second Constituency', 1, 1);
INSERT INTO tblCircuit VALUES (9, 1, 90, 'مركز إشرافي تجريبي 1', 'Sample Supervisory Centre 1', 'عنوان إشرافي 1', 'Supervisory address 1', 'Supervisory address 1', '', 3, '26.2200', '50.5800', '', '', 0, 0);
INSERT INTO tblCircuit VALUES (10, 2, 90, 'مركز إشرافي تجريبي 2', 'Sample Supervisory Centre 2', 'عنوان إشرافي 2', 'Supervisory address 2', 'Supervisory address 2', '', 3, '26.2600', '50.6150', '', '', 0, 0);
INSERT INTO tblCircuit VALUES (11, 3, 90, 'مركز إشرافي تجريبي 3', 'Sample Supervisory Centre 3', 'عنوان إشرافي 3', 'Supervisory address 3', 'Supervisory address 3', '', 3, '26.2100', '50.5000', '', '', 0, 0);
INSERT INTO tblCircuit VALUES (12, 5, 90, 'مركز إشرافي تجريبي 4', 'Sample Supervisory Centre 4', 'عنوان إشرافي 4', 'Supervisory address 4', 'Supervisory address 4', '', 3, '26.1200', '50.5500', '', '', 0, 0);
INSERT INTO tblCircuit VALUES (13, 0, 1, 'مركز عام تجريبي 1', 'Sample Public Centre 1', 'عنوان عام 1', 'Public address 1', 'Public address 1', '', 2, '26.2350', '50.5780', '', '', 1, 1);
INSERT INTO tblCircuit VALUES (14, 0, 2, 'مركز عام تجريبي 2', 'Sample Public Centre 2', 'عنوان عام 2', 'Public address 2', 'Public address 2', '', 2, '26.1550', '50.5400', '', '', 1, 1);

CREATE TABLE tblBlocks (ID INTEGER PRIMARY KEY, Block INTEGER, GovID INTEGER, CircuitID INTEGER);
INSERT INTO tblBlocks VALUES (1, 301, 1, 1);
INSERT INTO tblBlocks VALUES (2, 302, 1, 1);
INSERT INTO tblBlocks VALUES (3, 304, 1, 1);
INSERT INTO tblBlocks VALUES (4, 305, 1, 2);
INSERT INTO tblBlocks VALUES (5, 306, 1, 2);
INSERT INTO tblBlocks VALUES (6, 201, 2, 1);
INSERT INTO tblBlocks VALUES (7, 202, 2, 1);
INSERT INTO tblBlocks VALUES (8, 203, 2, 2);
INSERT INTO tblBlocks VALUES (9, 401, 3, 1);
INSERT INTO tblBlocks VALUES (10, 402, 3, 1);
INSERT INTO tblBlocks VALUES (11, 403, 3, 2);
INSERT INTO tblBlocks VALUES (12, 901, 5, 1);
INSERT INTO tblBlocks VALUES (13, 902, 5, 1);
INSERT INTO tblBlocks VALUES (14, 903, 5, 2);

CREATE TABLE tblCandidates (ID INTEGER PRIMARY KEY, Type INTEGER, CandidateNo TEXT, CandidateCPR TEXT, CandidateName TEXT,
  CandidateNameEN TEXT, GovID INTEGER, CircuitID INTEGER, Status INTEGER, imgDownload INTEGER DEFAULT 0, lastUpdatedOn INTEGER);
INSERT INTO tblCandidates VALUES (1, 1, '1', '700000001', 'مرشح تجريبي 1', 'Sample Candidate 1', 1, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (2, 1, '2', '700000002', 'مرشح تجريبي 2', 'Sample Candidate 2', 1, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (3, 1, '1', '700000003', 'مرشح تجريبي 3', 'Sample Candidate 3', 1, 2, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (4, 1, '3', '700000004', 'مرشح تجريبي 4', 'Sample Candidate 4', 1, 1, 1, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (5, 1, '1', '700000005', 'مرشح تجريبي 5', 'Sample Candidate 5', 2, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (6, 2, '1', '700000006', 'مرشح تجريبي 6', 'Sample Candidate 6', 2, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (7, 2, '2', '700000007', 'مرشح تجريبي 7', 'Sample Candidate 7', 2, 2, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (8, 1, '1', '700000008', 'مرشح تجريبي 8', 'Sample Candidate 8', 3, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (9, 2, '1', '700000009', 'مرشح تجريبي 9', 'Sample Candidate 9', 3, 2, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (10, 1, '1', '700000010', 'مرشح تجريبي 10', 'Sample Candidate 10', 5, 1, 2, 0, 1410000000000);
INSERT INTO tblCandidates VALUES (11, 2, '1', '700000011', 'مرشح تجريبي 11', 'Sample Candidate 11', 5, 2, 2, 0, 1410000000000);

CREATE TABLE tblPickupCentres (ID INTEGER PRIMARY KEY, name_ar TEXT, name_en TEXT, address_ar TEXT, address_en TEXT,
  lat TEXT, lon TEXT, status INTEGER, serverid INTEGER, lastUpdatedOn INTEGER);
INSERT INTO tblPickupCentres VALUES (1, 'نقطة توصيل تجريبية 1', 'Sample Pickup Point 1', 'عنوان توصيل 1', 'Pickup address 1', '26.2240', '50.5830', 1, 1, 1410000000000);
INSERT INTO tblPickupCentres VALUES (2, 'نقطة توصيل تجريبية 2', 'Sample Pickup Point 2', 'عنوان توصيل 2', 'Pickup address 2', '26.1400', '50.5600', 1, 2, 1410000000000);
