-- Test stand-in for Oracle's JDBC driver backed by H2: PROTON tables that several areas read,
-- with the columns all of them use; each area's script adds its own rows.
CREATE TABLE IF NOT EXISTS tloc_cidade_cep (
    tloc_cidade_cep_pk VARCHAR2(8) PRIMARY KEY,
    tloc_nome VARCHAR2(60),
    tloc_uf_fk VARCHAR2(2),
    tloc_codigo_ibge NUMBER(7)
);
CREATE TABLE IF NOT EXISTS tund_unidade (
    tund_unidade_pk NUMBER(10) PRIMARY KEY,
    tund_cnpj VARCHAR2(14),
    tund_cidade_cep_fk NUMBER(8)
);
CREATE TABLE IF NOT EXISTS tcxa_caixa (
    tcxa_unidade_fk_pk NUMBER(10) NOT NULL,
    tcxa_caixa_pk NUMBER(10) NOT NULL,
    tcxa_bloqueio_operacional CHAR(1),
    PRIMARY KEY (tcxa_unidade_fk_pk, tcxa_caixa_pk)
);
CREATE TABLE IF NOT EXISTS tcli_cliente (
    tcli_cliente_pk NUMBER(10) PRIMARY KEY,
    tcli_nome_razao VARCHAR2(100),
    tcli_endereco VARCHAR2(100),
    tcli_numero_imovel VARCHAR2(10),
    tcli_complemento VARCHAR2(50),
    tcli_bairro VARCHAR2(60),
    tcli_cidade_cep_fk VARCHAR2(8),
    tcli_fone1_ddd VARCHAR2(3),
    tcli_fone1_prefixo VARCHAR2(5),
    tcli_fone1_final VARCHAR2(4),
    tcli_email VARCHAR2(100),
    tcli_num_documento VARCHAR2(14),
    tcli_unidade_fk NUMBER(5),
    tcli_usuario_fk VARCHAR2(10)
);
