-- Sample table for the JDBC data demo: regional sales by quarter.
CREATE TABLE IF NOT EXISTS SALES (REGION VARCHAR(20) PRIMARY KEY, Q1 INT, Q2 INT, Q3 INT, Q4 INT);
MERGE INTO SALES KEY (REGION) VALUES
  ('North', 120, 135, 150, 170),
  ('South', 90, 110, 105, 130),
  ('East', 140, 125, 160, 155),
  ('West', 75, 95, 120, 140);
