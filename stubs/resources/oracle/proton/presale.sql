-- Test stand-in for Oracle's JDBC driver backed by H2: PROTON tables, procedure and function read by
-- general.presale.PreSaleRepository (LIST, HEADERS, ITEMS, RECEITPS, BLOCK, CONFIRM_*), with two
-- pending pre-sales of unit 1: 1001 in the live table (two items, two receipts), 1002 in the history.
CREATE TABLE IF NOT EXISTS tvnd_vendedor (tvnd_vendedor_pk NUMBER(10) PRIMARY KEY, tvnd_nome VARCHAR2(60));
CREATE TABLE IF NOT EXISTS tped_condicao_venda (tped_condicao_venda_pk NUMBER(10) PRIMARY KEY, tped_nome VARCHAR2(60));
CREATE TABLE IF NOT EXISTS tpar_estoque (tpar_unidade_fk_pk NUMBER(10) PRIMARY KEY, tpar_descricao_fiscal_merc VARCHAR2(60));
CREATE TABLE IF NOT EXISTS tpar_faturamento_atacado (tpar_unidade_fk_pk NUMBER(10) PRIMARY KEY, tpar_data_faturamento DATE);
CREATE TABLE IF NOT EXISTS tnot_nota (
    tnot_nota_pk NUMBER(10) PRIMARY KEY, tnot_unidade_fk_pk NUMBER(10), tnot_numero_pedido_fkn NUMBER(10));
-- tped_usuario_bloqueio: the user holding the pre-sale, kept by pfat_bloquei0_pedido_venda.
CREATE TABLE IF NOT EXISTS tped_pedido_venda (
    tped_unidade_fk_pk NUMBER(10), tped_numero_pedido_pk NUMBER(10), tped_vendedor_fk NUMBER(10),
    tped_data_pedido DATE, tped_hora_pedido VARCHAR2(8), tped_valor_bruto_pedido NUMBER(12,2),
    tped_valor_liquido_pedido NUMBER(12,2), tped_valor_total_pedido NUMBER(12,2), tped_desc_geral_valor NUMBER(12,2),
    tped_condicao_venda_fk NUMBER(10), tped_valor_frete NUMBER(12,2), tped_transportador_fkn NUMBER(10),
    tped_cliente_fk NUMBER(10), tped_obs_pedido VARCHAR2(500), tped_status_pedido VARCHAR2(2),
    tped_origem_venda VARCHAR2(2), tped_natureza_movimentacao VARCHAR2(2), tped_tipo_venda VARCHAR2(1),
    tped_caixa_fkn NUMBER(10), tped_motivo_cancelamento VARCHAR2(200), tped_data_emissao DATE,
    tped_usuario_bloqueio NUMBER(10), PRIMARY KEY (tped_unidade_fk_pk, tped_numero_pedido_pk));
CREATE TABLE IF NOT EXISTS tped_historico_venda AS SELECT * FROM tped_pedido_venda WHERE 1 = 0;
CREATE TABLE IF NOT EXISTS tped_consumidor_final (
    tped_unidade_fk NUMBER(10), tped_pedido_venda_uk NUMBER(10), tped_nome VARCHAR2(100),
    tped_num_documento VARCHAR2(14), tped_endereco VARCHAR2(100), tped_bairro VARCHAR2(60), tped_cidade_cep_fkn NUMBER(8));
CREATE TABLE IF NOT EXISTS tped_pedido_venda_item (
    tped_unidade_fk_pk NUMBER(10), tped_numero_pedido_fk_pk NUMBER(10), tped_sequencia_item_pk NUMBER(5),
    tped_codigo_pri_fk_pk NUMBER(10), tped_codigo_sec_fk_pk NUMBER(10), tped_qtde_pedida NUMBER(12,3),
    tped_preco_venda NUMBER(12,2), tped_desc_valor NUMBER(12,2), tped_desc_pedido_valor NUMBER(12,2),
    tped_desc_rodape NUMBER(12,2), tped_nome_mercadoria VARCHAR2(100), tped_descricao_complementar VARCHAR2(100),
    tped_referencia_mercadoria VARCHAR2(30), tped_valor_frete NUMBER(12,2));
CREATE TABLE IF NOT EXISTS tped_historico_venda_item AS SELECT * FROM tped_pedido_venda_item WHERE 1 = 0;
CREATE TABLE IF NOT EXISTS tmer_grupo_mercadoria (tmer_grupo_mercadoria_pk NUMBER(10) PRIMARY KEY, tmer_nome VARCHAR2(60));
CREATE TABLE IF NOT EXISTS tmer_subgrupo_mercadoria (tmer_subgrupo_mercadoria_pk NUMBER(10) PRIMARY KEY, tmer_nome VARCHAR2(60));
CREATE TABLE IF NOT EXISTS tmer_mercadoria (
    tmer_codigo_pri_pk NUMBER(10), tmer_codigo_sec_pk NUMBER(10), tmer_mercadoria_servico VARCHAR2(1),
    tmer_unidade_fisica_fk VARCHAR2(6), tmer_qtde_emb_venda NUMBER(10), tmer_codigo_barras_ukn VARCHAR2(14),
    tmer_codigo_barras_dun_ukn VARCHAR2(14), tmer_tipo_env_gtin VARCHAR2(1), tmer_grupo_mercadoria_fk NUMBER(10),
    tmer_subgrupo_mercadoria_fk NUMBER(10), tmer_codigo_ncm_fkn VARCHAR2(8), tmer_codigo_cest_fkn VARCHAR2(7),
    PRIMARY KEY (tmer_codigo_pri_pk, tmer_codigo_sec_pk));
-- tmer_informacao_adicional: what fcad_dev_dados_merc(..., 2) answers for the unit.
CREATE TABLE IF NOT EXISTS tmer_estoque (
    tmer_unidade_fk_pk NUMBER(10), tmer_codigo_pri_fk_pk NUMBER(10), tmer_codigo_sec_fk_pk NUMBER(10),
    tmer_percent_pis NUMBER(5,2), tmer_percent_cofins NUMBER(5,2), tmer_grupo_icms_saida_fk VARCHAR2(4),
    tmer_versao_ibpt VARCHAR2(10), tmer_aliquota_nacional_ibpt NUMBER(5,2), tmer_aliquota_estadual_ibpt NUMBER(5,2),
    tmer_cst_pis VARCHAR2(2), tmer_cst_cofins VARCHAR2(2), tmer_informacao_adicional VARCHAR2(200));
-- tmer_nome_unico_xml: what fcad_dev_dados_merc(..., 1) answers.
CREATE TABLE IF NOT EXISTS tmer_codigo_unico_xml_nfe (
    tmer_codigo_pri_fk_pk NUMBER(10), tmer_qtde_emb_venda_pk NUMBER(10), tmer_unidade_fisica_fk_pk VARCHAR2(6),
    tmer_unidade_fisica_xml VARCHAR2(6), tmer_nome_unico_xml VARCHAR2(120));
CREATE TABLE IF NOT EXISTS tbas_aliquota_icms (
    tbas_unidade_fk_pk NUMBER(10), tbas_uf_origem_fk_pk VARCHAR2(2), tbas_uf_destino_fk_pk VARCHAR2(2),
    tbas_grupo_icms_fk_pk VARCHAR2(4), tbas_classificacao_fiscal_pk VARCHAR2(2), tbas_tipo_movimentacao_pk VARCHAR2(2),
    tbas_aliquota_icms_normal NUMBER(5,2), tbas_situacao_tributaria VARCHAR2(2), tbas_codigo_tributacao VARCHAR2(3),
    tbas_cod_natureza_interno_fk NUMBER(10), tbas_origem_mercadoria NUMBER(1), tbas_csosn VARCHAR2(3),
    tbas_reducao_base_normal NUMBER(5,2), tbas_percent_fundo_pobreza NUMBER(5,2));
CREATE TABLE IF NOT EXISTS tbas_natureza_operacao (
    tbas_codigo_interno_pk NUMBER(10), tbas_unidade_fk_pk NUMBER(10), tbas_codigo_fiscal VARCHAR2(4));
CREATE TABLE IF NOT EXISTS tcxa_movimentacao (
    tcxa_unidade_fk_pk NUMBER(10), tcxa_sequencia_pk NUMBER(10), tcxa_cancelado VARCHAR2(1), tcxa_numero_pedido NUMBER(10),
    tcxa_data_movimento DATE, tcxa_hora_movimento VARCHAR2(8), tcxa_saldo_pedido_utilizado NUMBER(12,2),
    tcxa_pedido_origem_saldo NUMBER(10));
CREATE TABLE IF NOT EXISTS tcxa_movimentacao_rec (
    tcxa_unidade_fk_pk NUMBER(10), tcxa_sequencia_fk_pk NUMBER(10), tcxa_codigo_recebimento_pk NUMBER(5),
    tcxa_qtde_parcelas NUMBER(3), tcxa_vencimento DATE, tcxa_valor NUMBER(12,2), tcxa_banco VARCHAR2(5),
    tcxa_agencia VARCHAR2(10), tcxa_conta VARCHAR2(20), tcxa_nome_terceiro VARCHAR2(100), tcxa_observacao VARCHAR2(200),
    tcxa_nominal_cheque VARCHAR2(100), tcxa_cartao_credito_fkn NUMBER(10), tcxa_troca_fkn NUMBER(10),
    tcxa_valor_juros NUMBER(12,2), tcxa_tef_nsu_sitef VARCHAR2(20), tcxa_numero VARCHAR2(20));
CREATE TABLE IF NOT EXISTS ttes_cartao_credito (
    ttes_unidade_fk_pk NUMBER(10), ttes_cartao_credito_pk NUMBER(10), ttes_debito_credito_ambos VARCHAR2(1));
CREATE ALIAS IF NOT EXISTS PFAT_BLOQUEI0_PEDIDO_VENDA FOR "stubs.presale.PreSaleProcedures.bloqueiaPedidoVenda";
CREATE ALIAS IF NOT EXISTS FCAD_DEV_DADOS_MERC FOR "stubs.presale.PreSaleProcedures.devDadosMerc";

MERGE INTO tloc_cidade_cep (tloc_cidade_cep_pk, tloc_nome, tloc_uf_fk, tloc_codigo_ibge) KEY (tloc_cidade_cep_pk) VALUES (1310100, 'São Paulo', 'SP', 3550308);
MERGE INTO tloc_cidade_cep (tloc_cidade_cep_pk, tloc_nome, tloc_uf_fk, tloc_codigo_ibge) KEY (tloc_cidade_cep_pk) VALUES (20040020, 'Rio de Janeiro', 'RJ', 3304557);
MERGE INTO tund_unidade (tund_unidade_pk, tund_cnpj, tund_cidade_cep_fk) KEY (tund_unidade_pk)
VALUES (1, '12345678000195', 1310100);
MERGE INTO tcli_cliente (tcli_cliente_pk, tcli_nome_razao, tcli_num_documento, tcli_endereco,
    tcli_numero_imovel, tcli_bairro, tcli_cidade_cep_fk) KEY (tcli_cliente_pk)
VALUES (300, 'Mercado Bom Preço Ltda', '11444777000161', 'Rua Augusta', '1200', 'Consolação', 1310100);
MERGE INTO tcli_cliente (tcli_cliente_pk, tcli_nome_razao, tcli_num_documento, tcli_endereco,
    tcli_numero_imovel, tcli_bairro, tcli_cidade_cep_fk) KEY (tcli_cliente_pk)
VALUES (301, 'Ana Lima', '98765432100', 'Rua do Ouvidor', '50', 'Centro', 20040020);
INSERT INTO tvnd_vendedor VALUES (5, 'Carla Souza');
INSERT INTO tped_condicao_venda VALUES (2, 'A prazo 30 dias');
INSERT INTO tpar_estoque VALUES (1, 'MERCADORIA');
INSERT INTO tpar_faturamento_atacado VALUES (1, DATE '2024-05-10');
INSERT INTO tped_pedido_venda VALUES (1, 1001, 5, DATE '2024-05-09', '10:30', 130.00, 120.00, 120.00, 10.00, 2, 0, NULL,
    300, 'Entregar no balcão', 'MA', 'BA', 'VM', 'P', 3, NULL, DATE '2024-05-09', NULL);
INSERT INTO tped_historico_venda VALUES (1, 1002, 5, DATE '2024-05-08', '16:05', 5.00, 5.00, 5.00, 0, 2, 0, NULL,
    300, NULL, 'MA', 'BA', 'VM', 'P', 3, NULL, DATE '2024-05-08', NULL);
INSERT INTO tped_consumidor_final VALUES (1, 1001, 'João Silva', '12345678909', 'Rua do Ouvidor, 10', 'Centro', 20040020);
INSERT INTO tped_pedido_venda_item VALUES (1, 1001, 1, 1001, 1, 10, 2.50, 1.00, 0, 0, 'CANETA', 'AZUL', 'CAN-AZ', 0);
INSERT INTO tped_pedido_venda_item VALUES (1, 1001, 2, 1002, 1, 5, 21.00, 4.00, 5.00, 0, 'CADERNO', '96 FOLHAS', 'CAD-96', 0);
INSERT INTO tped_historico_venda_item VALUES (1, 1002, 1, 1001, 1, 2, 2.50, 0, 0, 0, 'CANETA', 'AZUL', 'CAN-AZ', 0);
INSERT INTO tmer_grupo_mercadoria VALUES (10, 'PAPELARIA');
INSERT INTO tmer_subgrupo_mercadoria VALUES (11, 'ESCRITA');
INSERT INTO tmer_mercadoria VALUES (1001, 1, 'M', 'UN', 1, '7891000100103', NULL, 'E', 10, 11, '96081000', '1900100');
INSERT INTO tmer_mercadoria VALUES (1002, 1, 'M', 'UN', 1, NULL, '17891000200207', 'D', 10, 11, '48202000', NULL);
INSERT INTO tmer_estoque VALUES (1, 1001, 1, 1.65, 7.60, 'T18', '24.1.A', 13.45, 18.00, '01', '01', 'Tinta à base de água');
INSERT INTO tmer_estoque VALUES (1, 1002, 1, 1.65, 7.60, 'T18', '24.1.A', 15.28, 18.00, '01', '01', NULL);
INSERT INTO tmer_codigo_unico_xml_nfe VALUES (1001, 1, 'UN', 'UNID', 'CANETA ESFEROGRAFICA AZUL');
INSERT INTO tbas_aliquota_icms VALUES (1, 'SP', 'SP', 'T18', 'EC', 'VM', 18.00, '00', '000', 51, 0, NULL, 0, 2.00);
INSERT INTO tbas_natureza_operacao VALUES (51, 1, '5102');
INSERT INTO tcxa_movimentacao VALUES (1, 9001, 'N', 1001, DATE '2024-05-09', '10:40', 0, NULL);
INSERT INTO tcxa_movimentacao VALUES (1, 9002, 'S', 1001, DATE '2024-05-09', '10:35', 0, NULL);
INSERT INTO tcxa_movimentacao_rec VALUES (1, 9001, 1, 1, DATE '2024-05-09', 50.00, NULL, NULL, NULL, NULL, NULL, NULL,
    NULL, NULL, 0, NULL, NULL);
INSERT INTO tcxa_movimentacao_rec VALUES (1, 9001, 2, 3, DATE '2024-06-08', 70.00, NULL, NULL, NULL, NULL, NULL, NULL,
    4, NULL, 0, '000123456', '402400******1234');
INSERT INTO tcxa_movimentacao_rec VALUES (1, 9002, 1, 1, DATE '2024-05-09', 120.00, NULL, NULL, NULL, NULL, 'cancelado',
    NULL, NULL, NULL, 0, NULL, NULL);
INSERT INTO ttes_cartao_credito VALUES (1, 4, 'C');
