-- Test stand-in for the PROTON Oracle schema (H2 in Oracle mode): the tables read and written by
-- diffusion v1/v2, last pointer, tax contingency and integration, with rows for stores 1, 2 and 3.
INSERT INTO tcxa_caixa (tcxa_caixa_pk, tcxa_unidade_fk_pk) VALUES (101, 1), (102, 1), (201, 2), (301, 3);

-- Store exports: 'C' = complete. The zip's MD5 is taken below; store 3's file is damaged after.
CREATE TABLE IF NOT EXISTS tsys_export_carga_final (tsys_sequencia_pk NUMBER(10) PRIMARY KEY, tsys_unidade_fk NUMBER(6),
  tsys_status CHAR(1), tsys_arquivo BLOB, tsys_data_geracao DATE, tsys_md5_dbecf VARCHAR2(32), tsys_md5_compacto VARCHAR2(32));
INSERT INTO tsys_export_carga_final (tsys_sequencia_pk, tsys_unidade_fk, tsys_status, tsys_data_geracao, tsys_arquivo) VALUES
  (10, 1, 'C', TO_DATE('01/03/2024 06:00:00', 'DD/MM/YYYY HH24:MI:SS'), X'504B0304140000000800003061588C326C1418000000190000000900000063617267612E7478740B087275F6B736B7B034343030300421636B131D4B4B2E00504B01021403140000000800003061588C326C14180000001900000009000000000000000000000080010000000063617267612E747874504B05060000000001000100370000003F0000000000'),
  (11, 2, 'C', TO_DATE('05/03/2024 06:00:00', 'DD/MM/YYYY HH24:MI:SS'), X'504B0304140000000800003061586F88D42118000000190000000900000063617267612E7478740B087275F6B736B7B034343030300421636B531D134B2E00504B01021403140000000800003061586F88D421180000001900000009000000000000000000000080010000000063617267612E747874504B05060000000001000100370000003F0000000000'),
  (12, 1, 'C', TO_DATE('08/03/2024 06:00:00', 'DD/MM/YYYY HH24:MI:SS'), X'504B0304140000000800003061581BB5113328000000330000000900000063617267612E7478740B087275F6B736B7B034343030300421636B531D234BAE0064090353534323636B43231D4B032E00504B01021403140000000800003061581BB51133280000003300000009000000000000000000000080010000000063617267612E747874504B05060000000001000100370000004F0000000000'),
  (13, 1, 'P', TO_DATE('15/03/2024 06:00:00', 'DD/MM/YYYY HH24:MI:SS'), NULL),
  (14, 3, 'C', TO_DATE('09/03/2024 06:00:00', 'DD/MM/YYYY HH24:MI:SS'), X'504B0304140000000800003061586675329F19000000190000000900000063617267612E7478740B087275F6B736B7B034B434340002434B736B631D43532E00504B01021403140000000800003061586675329F190000001900000009000000000000000000000080010000000063617267612E747874504B0506000000000100010037000000400000000000');
UPDATE tsys_export_carga_final SET tsys_md5_compacto = UPPER(RAWTOHEX(HASH('MD5', tsys_arquivo))),
  tsys_md5_dbecf = UPPER(RAWTOHEX(HASH('MD5', STRINGTOUTF8('dbecf ' || tsys_unidade_fk || ' ' || tsys_sequencia_pk)))) WHERE tsys_arquivo IS NOT NULL;
UPDATE tsys_export_carga_final SET tsys_arquivo = SUBSTRING(tsys_arquivo, 1, 100) WHERE tsys_sequencia_pk = 14;

CREATE TABLE IF NOT EXISTS tsrv_pdv_unidade (tsrv_unidade_fk_pk NUMBER(6) PRIMARY KEY, tsrv_data_importa DATE);
INSERT INTO tsrv_pdv_unidade (tsrv_unidade_fk_pk) VALUES (1), (2), (3);

CREATE TABLE IF NOT EXISTS toff_evento_nfce (toff_unidade_fk_pk NUMBER(6), toff_serie_nota_pk NUMBER(3), toff_numero_nota_pk NUMBER(9),
  toff_tipo_evento VARCHAR2(20), PRIMARY KEY (toff_unidade_fk_pk, toff_serie_nota_pk, toff_numero_nota_pk));
INSERT INTO toff_evento_nfce (toff_unidade_fk_pk, toff_serie_nota_pk, toff_numero_nota_pk, toff_tipo_evento) VALUES
  (1, 1, 1521, 'AUTORIZACAO'), (1, 1, 1522, 'CANCELAMENTO'), (1, 2, 88, 'AUTORIZACAO'), (2, 1, 907, 'AUTORIZACAO');

-- Notes issued in contingency (offline), with their items, payments and XMLs.
CREATE TABLE IF NOT EXISTS toff_tnotas (id NUMBER(9), caixa_fk_pk NUMBER(6), emit_unidade NUMBER(6), movimento DATE, coo VARCHAR2(6),
  cnf VARCHAR2(8), nnf NUMBER(9), cuf NUMBER(2), serie NUMBER(3), mod NUMBER(2), vnf NUMBER(15,2), PRIMARY KEY (caixa_fk_pk, id));
INSERT INTO toff_tnotas (id, caixa_fk_pk, emit_unidade, movimento, coo, cnf, nnf, cuf, serie, mod, vnf) VALUES
  (1, 101, 1, TO_DATE('15/03/2024 10:42:10', 'DD/MM/YYYY HH24:MI:SS'), '000123', '40302010', 1523, 35, 1, 65, 25.80),
  (2, 101, 1, TO_DATE('15/03/2024 11:05:31', 'DD/MM/YYYY HH24:MI:SS'), '000124', '40302011', 1524, 35, 1, 65, 9.90),
  (1, 201, 2, TO_DATE('16/03/2024 09:12:00', 'DD/MM/YYYY HH24:MI:SS'), '000045', '70605040', 908, 35, 1, 65, 4.99);
CREATE TABLE IF NOT EXISTS toff_tnota_itens (caixa_fk_pk NUMBER(6), nota_id NUMBER(9), item NUMBER(3), cprod VARCHAR2(14),
  xprod VARCHAR2(120), qcom NUMBER(12,3), vprod NUMBER(15,2));
INSERT INTO toff_tnota_itens (caixa_fk_pk, nota_id, item, cprod, xprod, qcom, vprod) VALUES
  (101, 1, 1, '7891000055123', 'CAFE TORRADO 500G', 1, 12.90), (101, 1, 2, '7891000055123', 'CAFE TORRADO 500G', 1, 12.90),
  (101, 2, 1, '7891910000197', 'ACUCAR REFINADO 1KG', 2, 9.90), (201, 1, 1, '7891000100103', 'LEITE INTEGRAL 1L', 1, 4.99);
CREATE TABLE IF NOT EXISTS toff_tnota_pagamentos (caixa_fk_pk NUMBER(6), nota_id NUMBER(9), tpag VARCHAR2(2), vpag NUMBER(15,2));
INSERT INTO toff_tnota_pagamentos (caixa_fk_pk, nota_id, tpag, vpag) VALUES
  (101, 1, '01', 20.00), (101, 1, '03', 5.80), (101, 2, '01', 9.90), (201, 1, '01', 4.99);
CREATE TABLE IF NOT EXISTS toff_txmls (num_pdv NUMBER(6), coo VARCHAR2(6), xml VARCHAR2(4000));
INSERT INTO toff_txmls (num_pdv, coo, xml) VALUES
  (101, '000123', '<NFe><infNFe><ide><nNF>1523</nNF></ide><total><ICMSTot><vNF>25.80</vNF></ICMSTot></total></infNFe></NFe>'),
  (201, '000045', '<NFe><infNFe><ide><nNF>908</nNF></ide><total><ICMSTot><vNF>4.99</vNF></ICMSTot></total></infNFe></NFe>');
