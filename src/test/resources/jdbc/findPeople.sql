SELECT name FROM people WHERE id < ? ORDER BY id
