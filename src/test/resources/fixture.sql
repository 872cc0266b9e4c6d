-- Rows the tests share; the password of every user is "admin".
insert into tb_detail_user(id, login, password_hash, full_name, fcm_token, customer_id) values
 (1, 'admin', '$2a$10$LM9MaIAJE7hc1XNTJeHGZO.x15FWs02X9JiqsgV7a/YDgu/HmPu7G', 'Administrator', null, null),
 (2, 'nam', '$2a$10$LM9MaIAJE7hc1XNTJeHGZO.x15FWs02X9JiqsgV7a/YDgu/HmPu7G', 'Nguyễn Văn Nam', 'tok-nam', null),
 (3, 'lan', null, 'Trần Thị Lan', 'tok-lan', null),
 (4, 'binh', null, 'Lê Bình', null, null),
 (5, 'khach', null, 'Khách', null, 7);
insert into tb_crop_type(id) values (1), (2);
insert into tb_entity(id, name, tb_entity_id) values (1, 'Khu Đà Lạt', null), (2, 'Nhà màng 1', 1), (5, 'Khu Mộc Châu', null), (3, 'Nhà màng 2', 5);
insert into tb_supplies(id, sku, name) values (1, 'S1', 'Cà chua'), (2, 'S2', 'Dưa lưới');
insert into tb_guideline(id) values (1), (2);
insert into tb_guideline_period(id, name, age_day_start) values (1, 'Cây con', 0), (2, 'Ra lá', 12), (3, 'Thu hoạch', 30);
insert into tb_guideline_details(id, tb_guideline_id, tb_guideline_period_id) values (1, 1, 1), (2, 1, 2), (3, 2, 3);
insert into tb_activity_type(id, name, description, customer_id, tb_crop_type_id) values
 (1, 'ACTIVE_TYPE_NURSERY', 'Ươm hạt', null, 1), (2, 'ACTIVE_TYPE_PLANTING', 'Trồng', null, 2),
 (3, 'ACTIVE_TYPE_END', 'Kết thúc', null, 1), (4, 'ACTIVE_TYPE_PLANT_REMOVAL', 'Loại bỏ', null, 2),
 (5, 'ACTIVE_TYPE_HARVEST', 'Thu hoạch', 7, 1);
insert into tb_guideline_activity(id, tb_guideline_details_id, tb_activity_type_id) values (1, 1, 1), (2, 2, 3), (3, 1, 5);
insert into tb_crop(id, code, status, start_date, age_day_start_at, tb_crop_type_id, tb_supplies_id, tb_guideline_id, tb_entity_id, deleted_by_id) values
 (1, 'LO-01', 'ACTIVE', dateadd('DAY', -10, current_timestamp), 2, 1, 1, 1, 2, null),
 (2, 'LO-02', 'ACTIVE', dateadd('DAY', -40, current_timestamp), 0, 2, 2, 1, 3, null),
 (3, 'LO-03', 'ACTIVE', dateadd('DAY', -40, current_timestamp), 0, 1, 1, 1, 2, 1);
insert into tb_crop_tb_detail_user(tb_crop_id, tb_detail_user_id) values (1, 1), (1, 2), (2, 1), (2, 3);
insert into tb_activity(id, execute_date, age_day, tb_activity_type_id, tb_crop_id, created_by_id) values
 (1, dateadd('DAY', -9, current_timestamp), 3, 1, 1, 1), (2, dateadd('DAY', -1, current_timestamp), 11, 3, 1, 1),
 (3, dateadd('DAY', -39, current_timestamp), 1, 2, 2, 1), (4, dateadd('DAY', -5, current_timestamp), 35, 4, 2, 1),
 (5, dateadd('DAY', -2, current_timestamp), 38, 4, 2, 1);
insert into tb_object_parameter(id, name) values (1, 'THOI_GIAN_NGAM_HAT'), (2, 'SO_LUONG_CAY_TRONG'), (3, 'SO_LUONG_LOAI_BO');
insert into tb_object_update(id, index, tb_activity_id, tb_object_parameter_id) values (1, '6', 1, 1), (2, '100 cây', 3, 2), (3, '7', 4, 3), (4, '3', 5, 3);
insert into tb_code(id, expired_date, tb_crop_id) values
 (1, dateadd('DAY', 30, current_timestamp), 1), (2, dateadd('DAY', -1, current_timestamp), 1), (3, dateadd('DAY', 30, current_timestamp), 2);
insert into tb_code_details(id, code, status, number_scan, tb_code_id) values
 (1, 'QR-1', 'ACTIVE', 0, 1), (2, 'QR-OLD', 'ACTIVE', 0, 2), (3, 'QR-EXP', 'EXPIRED', 0, 1), (4, 'QR-2', 'ACTIVE', 0, 3), (5, 'QR-ST', 'ACTIVE', 0, 1);
